// Stand-in for Minecraft's SimpleInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;

    public class_1277(int size) {
        stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    public class_1277(class_1799... items) {
        stacks = new class_2371<>(Arrays.asList(items.clone()));
    }

    @Override
    public class_2371<class_1799> stacks() {
        return stacks;
    }
}

// Stand-in for Minecraft's PlayerInventory: main (0-8 hotbar, 9-35), then 4 armour slots and the offhand.
package net.minecraft;

public class class_1661 implements class_1263 {
    private final class_2371<class_1799> stacks = class_2371.method_10213(41, class_1799.field_8037);
    public final class_2371<class_1799> field_7547 = new class_2371<>(stacks.subList(0, 36));
    public class_1661(class_1657 player) {
    }

    @Override
    public class_2371<class_1799> stacks() {
        return stacks;
    }
}

// Stand-in for Minecraft's LootableContainerBlockEntity: a block entity with 27 slots.
package net.minecraft;

public abstract class class_2621 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> stacks = class_2371.method_10213(27, class_1799.field_8037);

    protected class_2621(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    @Override
    public class_2371<class_1799> stacks() {
        return stacks;
    }
}

// Stand-in for Minecraft's Inventory: slots over the stacks that the implementation holds.
package net.minecraft;

public interface class_1263 {
    /** Stand-in: the stacks this inventory holds, one per slot. */
    class_2371<class_1799> stacks();

    default int method_5439() {
        return stacks().size();
    }

    default class_1799 method_5438(int slot) {
        return stacks().get(slot);
    }

    default class_1799 method_5441(int slot) {
        return stacks().set(slot, class_1799.field_8037);
    }

    default void method_5447(int slot, class_1799 stack) {
        stacks().set(slot, stack);
    }
}

// Stand-in for Minecraft's StorageMinecartEntity, as a chest minecart of 27 slots.
package net.minecraft;

public class class_1693 extends class_1297 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public class_1693(class_1937 world) {
        super(world);
    }

    public class_2371<class_1799> method_42278() {
        return inventory;
    }
}

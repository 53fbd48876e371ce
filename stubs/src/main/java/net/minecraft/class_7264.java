// Stand-in for Minecraft's ChestBoatEntity: a boat with 27 slots.
package net.minecraft;

public class class_7264 extends class_1297 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public class_7264(class_1937 world) {
        super(world);
    }

    public class_2371<class_1799> method_42278() {
        return inventory;
    }
}

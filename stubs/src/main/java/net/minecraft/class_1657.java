// Stand-in for Minecraft's PlayerEntity: its inventory, ender chest inventory, own screen handler and the handler open now (its own when no screen is open).
package net.minecraft;

public abstract class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1730 enderChestInventory = new class_1730();
    public final class_1723 field_7498 = new class_1723(inventory);
    public class_1703 field_7512 = field_7498;

    protected class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1730 method_7274() {
        return enderChestInventory;
    }
}

// Stand-in for Minecraft's PlayerScreenHandler: crafting result and grid, armour, inventory, hotbar, offhand last (46).
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 playerInventory) {
        // Result and 2x2 grid share one plain inventory; the game uses two.
        class_1277 crafting = new class_1277(5);
        addSlot(new class_1735(crafting, 0, 154, 28));
        for (int slot = 1; slot < 5; slot++) {
            addSlot(new class_1735(crafting, slot, 98 + (slot - 1) % 2 * 18, 18 + (slot - 1) / 2 * 18));
        }
        for (int armor = 0; armor < 4; armor++) {
            addSlot(new class_1735(playerInventory, 39 - armor, 8, 8 + armor * 18));
        }
        addPlayerSlots(playerInventory, 8, 84);
        addSlot(new class_1735(playerInventory, 40, 77, 62));
    }
}

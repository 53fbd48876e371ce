// Stand-in for Minecraft's ShulkerBoxScreenHandler: 27 box slots, then the player's.
package net.minecraft;

public class class_1733 extends class_1703 {
    public class_1733(class_1661 playerInventory, class_1263 inventory) {
        for (int slot = 0; slot < 27; slot++) {
            addSlot(new class_1735(inventory, slot, 8 + slot % 9 * 18, 18 + slot / 9 * 18));
        }
        addPlayerSlots(playerInventory, 8, 84);
    }
}

// Stand-in for Minecraft's GenericContainerScreenHandler: 9 x rows container slots, then the player's.
package net.minecraft;

public class class_1707 extends class_1703 {
    public class_1707(class_1661 playerInventory, class_1263 inventory, int rows) {
        for (int slot = 0; slot < rows * 9; slot++) {
            addSlot(new class_1735(inventory, slot, 8 + slot % 9 * 18, 18 + slot / 9 * 18));
        }
        addPlayerSlots(playerInventory, 8, 103 + (rows - 4) * 18);
    }
}

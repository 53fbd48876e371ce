// Stand-in for Minecraft's ScreenHandler: its slots in order, each with its id.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();

    protected class_1735 addSlot(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** Stand-in: the player's 27 inventory slots, then the hotbar, as the game's handlers add them. */
    protected void addPlayerSlots(class_1661 playerInventory, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new class_1735(playerInventory, column + row * 9 + 9, x + column * 18, y + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            addSlot(new class_1735(playerInventory, column, x + column * 18, y + 58));
        }
    }
}

// Stand-in for Minecraft's Slot: an inventory slot, its id in the handler and its x, y in the screen.
package net.minecraft;

public class class_1735 {
    public int field_7874;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7873 = x;
        this.field_7872 = y;
    }
}

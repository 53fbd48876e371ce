// Stand-in for Minecraft's FilledMapItem; each stack names its map in the MAP_ID component.
package net.minecraft;

public class class_1806 extends class_1792 {
    public class_1806() {
        super("item.minecraft.filled_map", 64);
    }
}

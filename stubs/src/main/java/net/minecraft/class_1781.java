// Stand-in for Minecraft's FireworkRocketItem; the FIREWORKS component holds the flight duration (1 by default).
package net.minecraft;

public class class_1781 extends class_1792 {
    public class_1781() {
        super("item.minecraft.firework_rocket", 64);
        components.set(class_9334.field_49616, 1);
    }
}

// Stand-in for Minecraft's DataComponentTypes: MAP_ID (the map's id) and FIREWORKS (the flight duration).
package net.minecraft;

public final class class_9334 {
    public static final class_9331<Integer> field_49646 = new class_9331<>("map_id");
    public static final class_9331<Integer> field_49616 = new class_9331<>("fireworks");
}

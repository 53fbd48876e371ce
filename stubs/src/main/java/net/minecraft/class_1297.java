// Stand-in for Minecraft's Entity: a world, a UUID, a block position and squared distances from it.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    public class_2338 pos = new class_2338(0, 64, 0);

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2338 method_24515() {
        return pos;
    }

    /** Stand-in: from the middle of the floor of the entity's block. */
    public double method_5649(double x, double y, double z) {
        double dx = pos.method_10263() + 0.5 - x, dy = pos.method_10264() - y, dz = pos.method_10260() + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 entity) {
        return method_5649(entity.pos.method_10263() + 0.5, entity.pos.method_10264(), entity.pos.method_10260() + 0.5);
    }
}

// Stand-in for Minecraft's World: block states and block entities by position; sounds are printed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    /** Stand-in: places the block entity's block and the block entity at its position. */
    public <T extends class_2586> T addBlockEntity(T blockEntity) {
        states.put(blockEntity.pos, blockEntity.method_11010());
        blockEntities.put(blockEntity.pos, blockEntity);
        return blockEntity;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2680.AIR);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_45445(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + pos);
    }
}

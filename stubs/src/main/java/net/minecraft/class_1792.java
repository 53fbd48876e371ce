// Stand-in for Minecraft's Item: a translation key (item.minecraft.x or block.minecraft.x), a max count and default components.
package net.minecraft;

public class class_1792 {
    public static final class_1792 AIR = new class_1792("block.minecraft.air", 64);
    private final String translationKey;
    private final int maxCount;
    final class_9323 components = new class_9323();

    public class_1792(String translationKey, int maxCount) {
        this.translationKey = translationKey;
        this.maxCount = maxCount;
    }

    public String method_7876() {
        return translationKey;
    }

    public int method_7882() {
        return maxCount;
    }

    /** Stand-in: every item but shulker boxes can go inside a shulker box. */
    public boolean method_31568() {
        return !translationKey.endsWith("shulker_box");
    }
}

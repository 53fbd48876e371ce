// Stand-in for Minecraft's ItemStack: an item, a count and the stack's components.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1792.AIR, 0);
    private final class_1792 item;
    private final class_9323 components;
    private int count;

    public class_1799(class_1792 item, int count) {
        this(item, count, item.components);
    }

    private class_1799(class_1792 item, int count, class_9323 components) {
        this.item = item;
        this.count = count;
        this.components = components.copy();
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1792.AIR : item;
    }

    /**
     * Reads the item's max count; the game reads the stack's MAX_STACK_SIZE component, so a
     * stack's own change to it counts there.
     */
    public int method_7914() {
        return item.method_7882();
    }

    public String method_7922() {
        return method_7909().method_7876();
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1792.AIR || count <= 0;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, components);
    }

    public class_1799 method_51164() {
        class_1799 copy = method_7972();
        method_7939(0);
        return copy;
    }

    public class_9323 method_57353() {
        return components;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7922() + components;
    }
}

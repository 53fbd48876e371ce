// Stand-in for Minecraft's Screen: size, children, drawables, clicks and keys.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T drawableElement) {
        drawables.add(drawableElement);
        children.add(drawableElement);
        return drawableElement;
    }

    protected void method_37066(class_364 child) {
        children.remove(child);
        drawables.remove(child);
    }

    public List<class_364> children() {
        return List.copyOf(children);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : List.copyOf(drawables)) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /**
     * Always false; the game's screen closes on Escape and sends keys to the focused child.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** The click goes to the first child that takes it. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike the game, focus does not move to that child.
        for (class_364 child : children()) {
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }
}

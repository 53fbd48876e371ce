// Stand-in for Minecraft's HandledScreen: a screen over a handler's slots; render draws the children, then each slot.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected final T field_2797;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        for (class_1735 slot : field_2797.field_7761) {
            method_2385(context, slot);
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /** Items are not drawn by this stand-in. */
    protected void method_2385(class_332 context, class_1735 slot) {
    }

    @Override
    public T method_17577() {
        return field_2797;
    }
}

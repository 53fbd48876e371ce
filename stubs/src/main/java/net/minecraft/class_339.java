// Stand-in for Minecraft's ClickableWidget: position, size, active, visible, hovered and focused.
package net.minecraft;

/**
 * method_25402 is not overridden, so it answers false; the game's widget calls onClick and answers
 * true for a valid hit.
 */
public abstract class class_339 implements class_4068, class_364, class_6379 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    protected boolean hovered;
    private boolean focused;

    /**
     * The message is dropped; the game keeps it.
     */
    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    public void method_25348(double mouseX, double mouseY) {
    }

    protected boolean method_25351(int button) {
        return button == 0;
    }

    protected boolean method_25361(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean method_49606() {
        return hovered;
    }

    public boolean method_25367() {
        return hovered || focused;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }
}

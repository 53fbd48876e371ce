/*
 * A square class_4264 button that draws a state-dependent sprite with the image inset by 2 pixels
 * inside it. Mouse presses pass through method_25402 into method_25348, and key presses call
 * method_25306 directly. method_25306 runs the caller's PressAction and then plays a sound at the
 * player's position when field_1724 is set. setLock replaces the image with one of two fixed
 * textures.
 */
package syvolin.cleancontainer.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import syvolin.cleancontainer.IdentifierWrapper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4264;
import net.minecraft.class_6382;
import net.minecraft.class_8494;
import net.minecraft.class_8666;

@Environment(EnvType.CLIENT)
public class ButtonImageWidget extends class_4264 {

    private class_2960 image;

    /**
     * method_52729 picks one of these three sprites on each render, from field_22763 and
     * method_25367.
     */
    private static final class_8666 BT_TEXTURE = new class_8666(
            class_2960.method_60656("widget/button"),
            class_2960.method_60656("widget/button_disabled"),
            class_2960.method_60656("widget/button_highlighted")
    );
    protected final PressAction onPress;

    /**
     * These are the only images setLock chooses between, so the first setLock call discards the
     * image given to the constructor.
     */
    private final class_2960 hotbarLock = IdentifierWrapper.id("textures/gui/button.png");
    private final class_2960 hotbarUnlock = IdentifierWrapper.id("textures/gui/cc_unlock.png");

    /**
     * These drawing sizes are separate from the base class's; the first constructor relies on
     * these defaults of 18 matching the 18 it passes to super.
     */
    private int width = 18;
    private int height = 18;

    public ButtonImageWidget(class_2960 image, int x, int y, PressAction onPress) {
        super(x, y, 18, 18, class_2561.method_43470(""));
        this.image = image;
        this.onPress = onPress;
    }

    public ButtonImageWidget(class_2960 image, int x, int y, int width, int height, PressAction onPress) {
        super(x, y, width, height, class_2561.method_43470(""));
        this.image = image;
        this.onPress = onPress;
        this.height = height;
        this.width = width;
    }

    public void method_25306() {
        // The callback runs first, so if it throws, no sound plays; the sound is skipped when
        // field_1724 is null.
        this.onPress.onPress(this);
        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.method_37908().method_45445(class_310.method_1551().field_1724, class_310.method_1551().field_1724.method_24515(), class_3417.field_14581.comp_349(), class_3419.field_15250, 1.0F, 1.0F);
        }

    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // A click is handled only when both flags are true, method_25351 accepts the button and
        // the point passes method_25361; true is returned only in that case.
        if (this.field_22763 && this.field_22764 && this.method_25351(button)) {
            if (this.method_25361(mouseX, mouseY)) {
                this.method_25348(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    /**
     * true selects hotbarLock and false selects hotbarUnlock.
     */
    public void setLock(boolean _isLocked){
        if(_isLocked == true){
            this.image = hotbarLock;
        }
        else{
            this.image = hotbarUnlock;
        }
    }

    /**
     * Adds nothing to the builder.
     */
    protected void method_47399(class_6382 builder) {

    }

    /**
     * Keys go through the same method_25306 path as clicks, so the callback and the sound run in
     * the same order.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (this.field_22763 && this.field_22764) {
            if (class_8494.method_51255(keyCode)) {
                this.method_25306();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // Drawing is 75% opaque by default and becomes fully opaque while method_49606 is true.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.75F);
        if (this.method_49606()) {
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            this.method_25365(true);

        }
        this.method_25365(false);
        context.method_52706(BT_TEXTURE.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.width, this.height);
        // The image is inset by 2 pixels on each side; an 18×18 button gets a 14×14 image at x+2,
        // y+2, with a region and texture size of 16.
        context.method_25293(image, this.method_46426()+2, this.method_46427()+2, this.width-4, this.height-4, 0.0F, 0.0F, 16, 16, 16, 16);
        // The shader colour is global render state, so it is reset here to keep later drawing from
        // inheriting the 0.75 alpha.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The handler receives the widget itself, so it can act on it, for example by calling setLock.
     */
    @Environment(EnvType.CLIENT)
    public interface PressAction {
        void onPress(ButtonImageWidget button);
    }
}

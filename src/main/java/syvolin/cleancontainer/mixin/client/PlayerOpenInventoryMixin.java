/*
 * Adds a sort button and a hotbar-lock button to the screen class it targets. As in
 * ContainerOpenMixin, init stores the screen with a default left layout. Each render re-reads the
 * current screen, picks the layout from UI_SIDE, removes the two buttons from the previous frame
 * and adds fresh ones at the layout's sort and lock positions. The sort button sends
 * ClickSortInventory with the current lock flag, and the lock button toggles the flag shared with
 * the other mixins.
 */
package syvolin.cleancontainer.mixin.client;

import syvolin.cleancontainer.CleanContainerClient;
import syvolin.cleancontainer.IdentifierWrapper;
import syvolin.cleancontainer.NetworkPackets;
import syvolin.cleancontainer.utils.UIposition;
import syvolin.cleancontainer.widgets.ButtonImageWidget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_507;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class PlayerOpenInventoryMixin {
    private int sortButtonXShift = 90;
    private int sortButtonYShift = 65;
    private int lockButtonXShift = 65;
    private int lockButtonYShift = 65;
    private int toContainerXShift = 0;
    private int toContainerYShift = 0;
    private int toInventoryXShift = 0;
    private int toInventoryYShift = 0;
    /**
     * Textures for the sort button and the two lock states.
     */
    class_2960 sortInventory = IdentifierWrapper.id("textures/gui/cc_logo.png");
    class_2960 hotbarLock = IdentifierWrapper.id("textures/gui/cc_lock.png");
    class_2960 hotbarUnlock = IdentifierWrapper.id("textures/gui/cc_unlock.png");
    /**
     * Buttons from the previous frame, removed before new ones are added; null until the first
     * render.
     */
    ButtonImageWidget btnSortInventory = null;
    ButtonImageWidget btnHotbar = null;
    UIposition currentUIPos;
    class_437 currentScreen;

    @Shadow public abstract class_507 method_2659();

    @Inject(at = @At("HEAD"), method = "init")
    private void init(CallbackInfo info) {
        currentScreen = class_310.method_1551().field_1755;
        // Default layout, kept when UI_SIDE is outside 0 to 3.
        currentUIPos = new UIposition("left", currentScreen);
    }


    /**
     * Targets the render overload that takes a draw context, two ints and a float, and runs before
     * it draws on each frame.
     */
    @Inject(at = @At("HEAD"), method = "render(Lnet/minecraft/client/gui/DrawContext;IIF)V")
    private void render(CallbackInfo info) {
        // Unlike ContainerOpenMixin, the field itself is refreshed here on every frame.
        currentScreen = class_310.method_1551().field_1755;

        if(currentScreen != null) {
            // UI_SIDE 0 to 3 maps to left, far_left, right and far_right; for example, 1 gives
            // "far_left".
            switch (CleanContainerClient.UI_SIDE) {
                case 0:
                    currentUIPos = new UIposition("left", currentScreen);
                    break;
                case 1:
                    currentUIPos = new UIposition("far_left", currentScreen);
                    break;
                case 2:
                    currentUIPos = new UIposition("right", currentScreen);
                    break;
                case 3:
                    currentUIPos = new UIposition("far_right", currentScreen);
                    break;
                default:
                    break;
            }
        }

        // Both buttons are always set together, so one null check covers both; skipping removal
        // would stack a new pair on every frame.
        if(btnSortInventory != null) {
            ((ScreenInvoker)currentScreen).invokeRemoveChild(btnSortInventory);
            ((ScreenInvoker)currentScreen).invokeRemoveChild(btnHotbar);
        }

        // Sends the inventory sort packet with the lock flag as read at click time.
        btnSortInventory = new ButtonImageWidget(
                sortInventory,
                currentUIPos.getSort().getXPos(),
                currentUIPos.getSort().getYPos(),
                button -> ClientPlayNetworking.send(new NetworkPackets.ClickSortInventory(CleanContainerClient.LOCKED_HOT_BAR)));

        // The icon is chosen from the current lock state; rebuilding on every frame keeps it
        // current.
        btnHotbar = new ButtonImageWidget(
                CleanContainerClient.LOCKED_HOT_BAR ? hotbarLock : hotbarUnlock,
                currentUIPos.getLock().getXPos(), currentUIPos.getLock().getYPos(),
                button -> {
                    // Toggles the flag shared with ContainerOpenMixin, PlayerSlotMixin and every
                    // packet sender.
                    CleanContainerClient.LOCKED_HOT_BAR = !CleanContainerClient.LOCKED_HOT_BAR;
                    button.setLock(CleanContainerClient.LOCKED_HOT_BAR);
                }
        );

        ((ScreenInvoker)currentScreen).invokeAddDrawableChild(btnSortInventory);
        ((ScreenInvoker)currentScreen).invokeAddDrawableChild(btnHotbar);
    }
}

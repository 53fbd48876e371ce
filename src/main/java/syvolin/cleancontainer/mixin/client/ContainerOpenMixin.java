/*
 * Adds sort, move-to-container, move-to-inventory and hotbar-lock image buttons to container
 * screens whose handler is one of two checked types. When a screen initialises, the mixin records
 * the screen and a default left layout. On every frame, before the screen draws, it picks the
 * layout from CleanContainerClient.UI_SIDE, removes the four buttons from the previous frame and
 * adds four new ones, so a side change or lock toggle shows on the next frame. Clicks send a
 * NetworkPackets payload carrying the current LOCKED_HOT_BAR value, and the lock button flips that
 * shared flag.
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
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1733;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_8710;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class ContainerOpenMixin {
    /**
     * Textures for the three action buttons and the two lock states, all under the mod namespace.
     */
    class_2960 idSortChest = IdentifierWrapper.id("textures/gui/cc_logo.png");
    class_2960 idToContainer = IdentifierWrapper.id("textures/gui/cc_logo_tocontainer.png");
    class_2960 idToInventory = IdentifierWrapper.id("textures/gui/cc_logo_toinventory.png");
    class_2960 hotbarLock = IdentifierWrapper.id("textures/gui/cc_lock.png");
    class_2960 hotbarUnlock = IdentifierWrapper.id("textures/gui/cc_unlock.png");
    /**
     * Buttons added in the last frame, kept so they can be removed before their replacements are
     * added; null until the first matching render.
     */
    ButtonImageWidget btnSort = null;
    ButtonImageWidget btnHotbar = null;
    ButtonImageWidget btnToContainer = null;
    ButtonImageWidget btnToInventory = null;
    UIposition currentUIPos;
    class_437 currentScreen;

    /**
     * Gives access to the screen's handler, whose type decides whether the buttons are shown.
     */
    @Shadow public abstract class_1703 method_17577();

    @Inject(at = @At("HEAD"), method = "init")
    private void init(CallbackInfo info) {
        currentScreen = class_310.method_1551().field_1755;
        // Default layout used until render picks one; it also stays in place when UI_SIDE is
        // outside 0 to 3.
        currentUIPos = new UIposition("left", currentScreen);
    }

    @Inject(method = "render", at = @At("HEAD"))
    public void render(CallbackInfo ci) {
        // Screens whose handler is of any other type get none of these buttons.
        if(this.method_17577() instanceof class_1707 || this.method_17577() instanceof class_1733) {
            // This local hides the field and is read again on every frame.
            class_437 currentScreen = class_310.method_1551().field_1755;

            if(currentScreen != null) {
                // Example: UI_SIDE 2 gives the "right" layout; the default case keeps whatever
                // layout was last set.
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

            // All four buttons are created together, so one check shows whether a previous set is
            // on the screen; without removal, each frame would add another copy.
            if(btnSort != null) {
                ((ScreenInvoker)currentScreen).invokeRemoveChild(btnSort);
                ((ScreenInvoker)currentScreen).invokeRemoveChild(btnHotbar);
                ((ScreenInvoker)currentScreen).invokeRemoveChild(btnToContainer);
                ((ScreenInvoker)currentScreen).invokeRemoveChild(btnToInventory);
            }

            // Positions come from the chosen layout; the short name selects which packet a click
            // sends.
            btnSort = createScreenButton(idSortChest, currentUIPos.getSort().getXPos(), currentUIPos.getSort().getYPos(), "SORT_CHEST");
            btnToContainer = createScreenButton(idToContainer, currentUIPos.getContainer().getXPos(), currentUIPos.getContainer().getYPos(), "TO_CONTAINER");
            btnToInventory = createScreenButton(idToInventory, currentUIPos.getInventory().getXPos(), currentUIPos.getInventory().getYPos(), "TO_INVENTORY");

            // The icon reflects the lock state at build time, and because the buttons are rebuilt
            // every frame it stays in step with the flag.
            btnHotbar = new ButtonImageWidget(
                    CleanContainerClient.LOCKED_HOT_BAR ? hotbarLock : hotbarUnlock,
                    currentUIPos.getLock().getXPos(), currentUIPos.getLock().getYPos(),
                    button -> {
                        // Flipping the shared flag changes what later packets carry and whether
                        // PlayerSlotMixin greys the hotbar.
                        CleanContainerClient.LOCKED_HOT_BAR = !CleanContainerClient.LOCKED_HOT_BAR;
                        button.setLock(CleanContainerClient.LOCKED_HOT_BAR);
                    }
            );

            ((ScreenInvoker) currentScreen).invokeAddDrawableChild(btnSort);
            ((ScreenInvoker) currentScreen).invokeAddDrawableChild(btnToInventory);
            ((ScreenInvoker) currentScreen).invokeAddDrawableChild(btnToContainer);
            ((ScreenInvoker) currentScreen).invokeAddDrawableChild(btnHotbar);
        }
    }

    /**
     * The packet is built on click, not when the button is made, so it carries the lock flag
     * current at that moment; a short name not listed leaves the packet null and nothing is sent.
     */
    private ButtonImageWidget createScreenButton(class_2960 imageResource, int x, int y, String packetShortName) {
        return new ButtonImageWidget(imageResource, x, y, button -> {
            class_8710 packetToSend = null;

            switch (packetShortName) {
                case "SORT_CHEST":
                    packetToSend = new NetworkPackets.ClickSortChest(CleanContainerClient.LOCKED_HOT_BAR);
                    break;
                case "TO_CONTAINER":
                    packetToSend = new NetworkPackets.ClickToContainer(CleanContainerClient.LOCKED_HOT_BAR);
                    break;
                case "TO_INVENTORY":
                    packetToSend = new NetworkPackets.ClickToInventory(CleanContainerClient.LOCKED_HOT_BAR);
                    break;
            }

            if(packetToSend != null)
                ClientPlayNetworking.send(packetToSend);
        });
    }
}

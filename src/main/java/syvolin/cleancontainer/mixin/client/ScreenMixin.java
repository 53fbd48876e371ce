/*
 * Handles the mod's two key bindings while a screen of the targeted type is open. The quick-sort
 * key sends ClickSortInventory with the current lock flag, and the side key cycles UI_SIDE. It
 * runs at the start of keyPressed without cancelling, so the screen still handles the key as
 * usual.
 */
package syvolin.cleancontainer.mixin.client;

import syvolin.cleancontainer.CleanContainerClient;
import syvolin.cleancontainer.NetworkPackets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class ScreenMixin {
    @Shadow protected abstract void method_25426();

    @Inject(at = @At("HEAD"), method = "keyPressed")
    private void keyPressed(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        // Compares the raw key and scan codes with the binding, so a rebound key is still matched.
        if(CleanContainerClient.quickSortInventory.method_1417(keyCode, scanCode)) {
            ClientPlayNetworking.send(new NetworkPackets.ClickSortInventory(CleanContainerClient.LOCKED_HOT_BAR));
        }

        if(CleanContainerClient.changeSideUI.method_1417(keyCode, scanCode)) {
            // Cycles 0, 1, 2, 3 and back to 0; the button mixins pick up the new side on their
            // next render.
            if(CleanContainerClient.UI_SIDE == 3)
                CleanContainerClient.UI_SIDE = 0;
            else
                CleanContainerClient.UI_SIDE = CleanContainerClient.UI_SIDE + 1;
        }
    }
}

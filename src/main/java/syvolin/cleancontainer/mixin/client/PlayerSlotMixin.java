/*
 * Greys out the hotbar slots of container screens while the hotbar lock is on, by painting a
 * filled square over each slot after it is drawn. At init it captures the slot count and whether
 * the handler is the player screen type, and drawSlot uses both to find the last nine hotbar
 * indices.
 */
package syvolin.cleancontainer.mixin.client;

import syvolin.cleancontainer.CleanContainerClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public class PlayerSlotMixin {
    @Shadow @Final protected class_1703 field_2797;

    int slotsSize;
    boolean isPlayerScreen = false;

    @Inject(at = @At("HEAD"), method = "init()V")
    private void init(CallbackInfo info) {
        // Captured once at init; drawSlot compares slot indices against it.
        slotsSize = field_2797.field_7761.size();
        isPlayerScreen = field_2797 instanceof class_1723;
    }

    /**
     * Running at TAIL paints the square over whatever the slot has already drawn, 16 by 16 from
     * the slot's position.
     */
    @Inject(at = @At(value = "TAIL"), method = "drawSlot(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/screen/slot/Slot;)V")
    private void drawSlot(class_332 context, class_1735 slot, CallbackInfo info) {
        // Nothing extra is drawn while unlocked; otherwise the last nine indices are covered, for
        // example 54 to 62 when a non-player screen has 63 slots.
        if(CleanContainerClient.LOCKED_HOT_BAR) {
            // In the player screen the last slot is the offhand, so the hotbar ends one slot earlier
            if(isPlayerScreen) {
                // With 46 slots this greys indices 36 to 44 and leaves index 45, the last slot,
                // untouched.
                if(slot.field_7874 >= slotsSize - 10 && slot.field_7874 < slotsSize - 1)
                    context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0xFF6B6A6A);

            } else if(slot.field_7874 >= slotsSize - 9 && slot.field_7874 < slotsSize)
                context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0xFF6B6A6A);
        }
    }
}

/*
 * Exposes the screen class's protected addDrawableChild and remove methods through Mixin invokers.
 * The button mixins cast the current screen to this interface to add and drop their buttons.
 */
package syvolin.cleancontainer.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public interface ScreenInvoker {
    @Invoker("addDrawableChild")
    <T extends class_364 & class_4068 & class_6379> T invokeAddDrawableChild(T drawableElement);

    @Invoker("remove")
    void invokeRemoveChild(class_364 child);
}

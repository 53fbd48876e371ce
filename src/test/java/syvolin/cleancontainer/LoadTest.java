/*
 * Checks, on a fresh Game, that loading took effect: mixins woven into their targets, each of the
 * four payload ids given codecs both ways and a server receiver, one listener on each of three
 * events, and the two key bindings, in order, with their default keys.
 */
package syvolin.cleancontainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_490;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import syvolin.cleancontainer.mixin.client.ScreenInvoker;

class LoadTest {
    @Test
    void theLoaderWeavesTheMixinsAndRunsBothEntrypoints() {
        new Game();
        // class_437 implements ScreenInvoker only once the mixin has been applied to it.
        assertTrue(ScreenInvoker.class.isAssignableFrom(class_437.class));
        // ContainerOpenMixin, PlayerSlotMixin and ScreenMixin: 5 handlers; PlayerOpenInventoryMixin: 2
        assertEquals(5, handlers(class_465.class));
        assertEquals(2, handlers(class_490.class));

        for (class_2960 id : List.of(NetworkPackets.ClickSortInventory.ID.comp_2242(), NetworkPackets.ClickSortChest.ID.comp_2242(),
                NetworkPackets.ClickToContainer.ID.comp_2242(), NetworkPackets.ClickToInventory.ID.comp_2242())) {
            assertNotNull(PayloadTypeRegistry.playC2S().get(id));
            assertNotNull(PayloadTypeRegistry.playS2C().get(id));
            // ClientPlayNetworking.send throws without a C2S codec or a receiver, so each id needs
            // both before its payload can be sent.
            assertNotNull(ServerPlayNetworking.getReceiver(id));
        }
        // Exactly one, because Loader.start runs once per JVM however many Games are built.
        assertEquals(1, UseBlockCallback.EVENT.listeners().size());
        assertEquals(1, UseEntityCallback.EVENT.listeners().size());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());
        assertEquals(List.of(CleanContainerClient.quickSortInventory, CleanContainerClient.changeSideUI), KeyBindingHelper.registered());
        assertTrue(CleanContainerClient.quickSortInventory.method_1417(GLFW.GLFW_KEY_O, 0));
        assertTrue(CleanContainerClient.changeSideUI.method_1417(GLFW.GLFW_KEY_6, 0));
    }

    private static long handlers(Class<?> target) {
        // Counts the methods Mixin merges in, which it names with the handler$ prefix; inherited
        // methods are not in getDeclaredMethods.
        return Arrays.stream(target.getDeclaredMethods()).filter(method -> method.getName().startsWith("handler$")).count();
    }
}

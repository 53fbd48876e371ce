/*
 * Registers two key bindings and the four packet types when the client starts. On each client tick
 * it turns presses of the quick-sort key into a sound and a ClickSortInventory packet. It also
 * holds the mutable state the mixins share: the hotbar-lock flag, which every packet carries and
 * the lock buttons toggle, and the UI side index, which ScreenMixin cycles.
 */
package syvolin.cleancontainer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CleanContainerClient implements ClientModInitializer {
    /**
     * Namespace for this mod's resource identifiers, used by IdentifierWrapper.
     */
    public static final String MOD_ID = "cleancontainer";
    public static class_304 quickSortInventory;
    public static class_304 changeSideUI;
    /**
     * Each packet carries the value current when it is sent, and PlayerSlotMixin greys the hotbar
     * slots while it is true.
     */
    public static boolean LOCKED_HOT_BAR = false;
    /**
     * Index 0 to 3, advanced in a cycle by ScreenMixin; the button mixins turn it into left,
     * far_left, right or far_right on their next render.
     */
    public static int UI_SIDE = 0;

    @Override
    public void onInitializeClient() {
        InitializeKeybinds();
    }

    private void InitializeKeybinds() {
        // Defaults to the O key; the translation keys name the binding and its settings category.
        quickSortInventory = KeyBindingHelper.registerKeyBinding(new class_304("cleancontainer.inventory.quicksort", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, "cleancontainer.settings.category"));
        changeSideUI = KeyBindingHelper.registerKeyBinding(new class_304("cleancontainer.inventory.ui", class_3675.class_307.field_1668, GLFW.GLFW_KEY_6, "cleancontainer.settings.category"));

        // Ties each packet ID to its codec so that payloads sent here and from the mixins can be
        // encoded.
        PayloadTypeRegistry.playS2C().register(NetworkPackets.ClickSortInventory.ID, NetworkPackets.ClickSortInventory.CODEC);
        PayloadTypeRegistry.playS2C().register(NetworkPackets.ClickSortChest.ID, NetworkPackets.ClickSortChest.CODEC);
        PayloadTypeRegistry.playS2C().register(NetworkPackets.ClickToInventory.ID, NetworkPackets.ClickToInventory.CODEC);
        PayloadTypeRegistry.playS2C().register(NetworkPackets.ClickToContainer.ID, NetworkPackets.ClickToContainer.CODEC);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping rather than checking once handles every press reported for this tick, so two
            // quick presses send two packets.
            while (quickSortInventory.method_1436()) {
                // With no player, as before joining a world, presses are dropped without a sound
                // or a packet.
                if (class_310.method_1551().field_1724 != null) {
                    // Plays the sound at the player's own position with volume and pitch 1 as
                    // local feedback before the sort request goes out.
                    class_310.method_1551().field_1724.method_37908().method_45445(class_310.method_1551().field_1724, class_310.method_1551().field_1724.method_24515(), class_3417.field_14581.comp_349(), class_3419.field_15250, 1f, 1f);

                    ClientPlayNetworking.send(new NetworkPackets.ClickSortInventory(LOCKED_HOT_BAR));
                }
            }
        });
    }
}

// Stand-in for Minecraft's MinecraftClient: its player, its screen, key presses and ticks; the GUI is 427 x 240.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_437 field_1755;
    /** Stand-in: the integrated server's player, who receives what this client sends. */
    public class_3222 serverPlayer;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 427, 240);
        }
    }

    /** Stand-in: a key goes to the open screen, or else to the key bindings. */
    public void keyPress(int keyCode) {
        if (field_1755 != null) {
            field_1755.method_25404(keyCode, 0, 0);
        } else {
            class_304.onKeyPressed(keyCode);
        }
    }

    /** Stand-in: the end of a client tick. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}

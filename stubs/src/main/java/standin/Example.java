// Stand-in for the game's host (the example): starts the stand-in game under the agent, builds a world with a double chest, then clicks the mod's buttons and presses its keys, printing the screen and the containers after each step.
package standin;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_746;

/**
 * Unlike the real game, which draws frames in a loop and passes mouse and key events through its
 * input handlers, this host runs one fixed script in a single process. It runs the entrypoints,
 * fills a double chest and the player's inventory, fires the use-block event, and opens a chest
 * screen and then an inventory screen. Each click renders a frame, finds the drawn texture whose
 * path ends in the image name, and calls the screen's mouse handler at that spot. Each printed
 * step then lists the buttons at their drawn position minus 2, the greyed slots and every
 * non-empty slot.
 */
public final class Example {
    private static final class_1937 WORLD = new class_1937();
    private static final class_310 CLIENT = new class_310();
    private static final class_3222 PLAYER = new class_3222(WORLD);
    private static class_2595 right;
    private static class_2595 left;

    public static void main(String[] args) throws Exception {
        Loader.start();
        CLIENT.field_1724 = new class_746(WORLD);
        CLIENT.serverPlayer = PLAYER;
        // a double chest facing north: its left half at x 0, its right half at x 1
        left = WORLD.addBlockEntity(new class_2595(new class_2338(0, 64, 0), chestState(class_2745.field_12574)));
        right = WORLD.addBlockEntity(new class_2595(new class_2338(1, 64, 0), chestState(class_2745.field_12571)));
        left.method_5447(0, stack("block.minecraft.stone", 20));
        left.method_5447(3, stack("item.minecraft.apple", 5));
        right.method_5447(0, stack("block.minecraft.dirt", 12));
        right.method_5447(8, stack("block.minecraft.stone", 50));
        right.method_5447(10, stack("item.minecraft.bread", 3));
        PLAYER.method_31548().method_5447(0, new class_1799(new class_1792("item.minecraft.iron_sword", 1), 1));
        PLAYER.method_31548().method_5447(1, stack("item.minecraft.apple", 10));
        PLAYER.method_31548().method_5447(12, stack("block.minecraft.stone", 40));
        PLAYER.method_31548().method_5447(20, stack("block.minecraft.dirt", 2));
        show("world built");

        UseBlockCallback.EVENT.invoker().interact(PLAYER, WORLD, class_1268.MAIN_HAND, new class_3965(new class_2338(0, 64, 0)));
        PLAYER.field_7512 = new class_1707(PLAYER.method_31548(), left, 6);
        CLIENT.method_1507(new class_465<>(new class_1707(CLIENT.field_1724.method_31548(), left, 6), CLIENT.field_1724.method_31548(), class_2561.method_43470("Large Chest")) {
        });
        frame("chest screen opened");
        click("cc_logo.png", "sort button clicked");
        click("cc_logo_tocontainer.png", "to-container button clicked");
        click("cc_logo_toinventory.png", "to-inventory button clicked");
        click("cc_unlock.png", "lock button clicked");
        CLIENT.keyPress(54);
        frame("key 6 pressed");
        PLAYER.method_31548().method_5447(30, stack("item.minecraft.apple", 1));
        CLIENT.keyPress(79);
        show("an apple picked up, key O pressed in the chest screen");
        CLIENT.method_1507(null);
        PLAYER.field_7512 = PLAYER.field_7498;
        PLAYER.method_31548().method_5447(35, stack("item.minecraft.bread", 2));
        CLIENT.keyPress(79);
        CLIENT.tick();
        show("screen closed, bread picked up, key O pressed in game");
        CLIENT.method_1507(new class_490(CLIENT.field_1724));
        frame("inventory screen opened");
        click("cc_lock.png", "lock button of the inventory screen clicked");
        click("cc_logo.png", "sort button of the inventory screen clicked");
    }

    private static class_2680 chestState(class_2745 type) {
        return new class_2680(true).with(class_2281.field_10770, type).with(class_2281.field_10768, class_2350.NORTH);
    }

    private static class_1799 stack(String translationKey, int count) {
        return new class_1799(new class_1792(translationKey, 64), count);
    }

    private static class_332 render() {
        class_332 context = new class_332();
        CLIENT.field_1755.method_25394(context, 0, 0, 0);
        return context;
    }

    private static void frame(String step) {
        System.out.println("== " + step + ": the next frame draws");
        List<String> fills = new ArrayList<>();
        for (class_332.Drawn drawn : render().drawn) {
            if (drawn.kind().equals("fill")) {
                fills.add(drawn.x() + "," + drawn.y());
            } else if (!drawn.kind().equals("sprite")) {
                System.out.println("   button " + drawn.what() + " at " + (drawn.x() - 2) + "," + (drawn.y() - 2) + (drawn.kind().equals("texture") ? "" : " (MISSING)"));
            }
        }
        System.out.println("   " + fills.size() + " greyed slots" + (fills.isEmpty() ? "" : " at " + fills));
    }

    /** Clicks the button that shows this image, where a frame draws it. */
    private static void click(String image, String step) {
        for (class_332.Drawn drawn : render().drawn) {
            if (drawn.what().toString().endsWith("/" + image)) {
                CLIENT.field_1755.method_25402(drawn.x(), drawn.y(), 0);
                frame(step);
                show(step);
                return;
            }
        }
        throw new IllegalStateException("no button shows " + image);
    }

    private static void show(String step) {
        System.out.println("== " + step);
        System.out.println("   right half: " + contents(right));
        System.out.println("   left half:  " + contents(left));
        System.out.println("   inventory:  " + contents(PLAYER.method_31548()));
    }

    private static String contents(class_1263 inventory) {
        List<String> slots = new ArrayList<>();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (!inventory.method_5438(slot).method_7960()) {
                slots.add(slot + ":" + inventory.method_5438(slot));
            }
        }
        return String.join(", ", slots);
    }
}

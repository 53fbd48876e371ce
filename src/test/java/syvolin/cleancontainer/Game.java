/*
 * Gives each test a fresh world, client and player on top of a mod that is started once, plus
 * helpers to drive them. Tests fill slots, place chests and fire the use callbacks so the mod's
 * listeners see which container a player used, then send payloads or open a screen. render,
 * buttons and click each redraw the current screen into a new class_332, so they reflect the
 * latest state. contents and count turn slot lists into text and totals that tests can assert on.
 */
package syvolin.cleancontainer;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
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
import net.minecraft.class_3966;
import net.minecraft.class_465;
import net.minecraft.class_746;
import standin.Loader;

/** The stand-in game the tests play in: the mod started once, then a new world, client and player per test. */
class Game {
    static {
        // Runs once per JVM, however many Game objects tests build, so what the mod registers
        // stays for every later test; a failure becomes ExceptionInInitializerError, so tests
        // using Game fail rather than run without the mod.
        try {
            Loader.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final class_1937 world = new class_1937();
    final class_310 client = new class_310();
    final class_3222 player = new class_3222(world);
    final class_1661 inventory = player.method_31548();

    Game() {
        client.field_1724 = new class_746(world);
        // ClientPlayNetworking.send hands each payload to serverPlayer, so a test can swap it to
        // act as another player.
        client.serverPlayer = player;
        // These settings are static, so they are reset here; otherwise a hotbar locked or a layout
        // changed by one test would carry into the next.
        CleanContainerClient.LOCKED_HOT_BAR = false;
        CleanContainerClient.UI_SIDE = 0;
    }

    static class_1799 stack(String translationKey, int count) {
        // 64 is the max count: 10 and 60 stone sort into 64 and 6, while a sword's max of 1 means
        // swords never merge.
        return new class_1799(new class_1792(translationKey, 64), count);
    }

    static class_1799 sword() {
        return new class_1799(new class_1792("item.minecraft.iron_sword", 1), 1);
    }

    /** A chest facing north at x: a LEFT half has its RIGHT half at x + 1. */
    class_2595 chest(int x, class_2745 type) {
        // Every block sits at y 64, z 0, so useBlock(user, x) reaches the block entity placed here
        // at x.
        return world.addBlockEntity(new class_2595(new class_2338(x, 64, 0),
                new class_2680(true).with(class_2281.field_10770, type).with(class_2281.field_10768, class_2350.NORTH)));
    }

    void useBlock(class_3222 user, int x) {
        UseBlockCallback.EVENT.invoker().interact(user, world, class_1268.MAIN_HAND, new class_3965(new class_2338(x, 64, 0)));
        user.field_7512 = new class_1707(user.method_31548(), new class_1277(27), 3); // then the game opens the container's screen
    }

    void useEntity(class_3222 user, class_1297 entity) {
        UseEntityCallback.EVENT.invoker().interact(user, world, class_1268.MAIN_HAND, entity, new class_3966(entity));
        user.field_7512 = new class_1707(user.method_31548(), new class_1277(27), 3);
    }

    static String contents(List<class_1799> stacks) {
        List<String> slots = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                // Empty slots are skipped but indexes are kept: a list with only 3 stone in slot 1
                // gives "1:3 block.minecraft.stone", and an all-empty list gives "".
                slots.add(slot + ":" + stacks.get(slot));
            }
        }
        return String.join(", ", slots);
    }

    static int count(List<class_1799> stacks) {
        return stacks.stream().mapToInt(class_1799::method_7947).sum();
    }

    <T extends class_1703> void open(T handler) {
        client.method_1507(new class_465<T>(handler, client.field_1724.method_31548(), class_2561.method_43470("")) {
        });
    }

    List<class_332.Drawn> render(String kind) {
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        return context.drawn.stream().filter(drawn -> drawn.kind().equals(kind)).toList();
    }

    /** Each button's image and where the button is, in the order drawn. */
    List<String> buttons() {
        // Example: cc_logo.png drawn at 107,140 under any path gives cc_logo.png@105,138.
        return render("texture").stream().map(drawn -> drawn.what().toString().replaceAll(".*/", "") + "@" + (drawn.x() - 2) + "," + (drawn.y() - 2)).toList();
    }

    void click(String image) {
        // Throws if no such image is drawn, and clicks at the texture's own corner, not at the
        // position buttons() reports.
        class_332.Drawn button = render("texture").stream().filter(drawn -> drawn.what().toString().endsWith("/" + image)).findFirst().orElseThrow();
        client.field_1755.method_25402(button.x(), button.y(), 0);
    }
}

/*
 * Drives client screens through Game's render and click helpers. The tests check which button
 * images each screen draws and where, what each click does to the slots, how the lock greys the
 * hotbar and keeps it out of the sort, and how key 6 moves the buttons.
 */
package syvolin.cleancontainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static syvolin.cleancontainer.Game.contents;
import static syvolin.cleancontainer.Game.stack;

import java.util.List;
import net.minecraft.class_1277;
import net.minecraft.class_1707;
import net.minecraft.class_1723;
import net.minecraft.class_1733;
import net.minecraft.class_2595;
import net.minecraft.class_2745;
import net.minecraft.class_332;
import net.minecraft.class_490;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ScreenButtonsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new world and reset static
     * settings.
     */
    final Game game = new Game();

    @Test
    void chestLikeScreensGetFourButtonsThatSendTheirPayloads() {
        class_2595 chest = game.chest(0, class_2745.field_12569);
        chest.method_5447(0, stack("block.minecraft.stone", 3));
        chest.method_5447(1, stack("item.minecraft.apple", 2));
        game.inventory.method_5447(5, stack("block.minecraft.dirt", 1));
        // Using the block first tells the mod which container this player works on, so the clicks
        // below change chest and not the screen's handler.
        game.useBlock(game.player, 0);
        game.open(new class_1707(game.inventory, chest, 3));
        // Listed in draw order, which is not top to bottom: the to-container button sits highest
        // but is drawn third.
        List<String> buttons = List.of("cc_logo.png@105,138", "cc_logo_toinventory.png@105,158", "cc_logo_tocontainer.png@105,118", "cc_unlock.png@105,178");
        assertEquals(buttons, game.buttons());
        // A second render gives the same four buttons, so buttons are not added again on each
        // render.
        assertEquals(buttons, game.buttons());
        game.click("cc_logo.png");
        // Sorted and packed from slot 0, with the apples first; the dirt in the inventory is not
        // touched.
        assertEquals("0:2 item.minecraft.apple, 1:3 block.minecraft.stone", contents(chest.stacks()));
        game.click("cc_logo_tocontainer.png");
        // The dirt from inventory slot 5 goes in and the chest is sorted again, so the dirt lands
        // between the apple and the stone.
        assertEquals("0:2 item.minecraft.apple, 1:1 block.minecraft.dirt, 2:3 block.minecraft.stone", contents(chest.stacks()));
        assertEquals("", contents(game.inventory.stacks()));
        game.click("cc_logo_toinventory.png");
        assertEquals("", contents(chest.stacks()));
        assertEquals("0:2 item.minecraft.apple, 1:1 block.minecraft.dirt, 2:3 block.minecraft.stone", contents(game.inventory.stacks()));

        game.open(new class_1733(game.inventory, new class_1277(27)));
        // class_1733 screens get the same four buttons, while class_1723 screens get none.
        assertEquals(buttons, game.buttons());
        game.open(new class_1723(game.inventory));
        assertEquals(List.of(), game.buttons());
    }

    @Test
    void theInventoryScreenGetsSortAndLockButtons() {
        game.inventory.method_5447(4, stack("block.minecraft.stone", 3));
        game.inventory.method_5447(9, stack("item.minecraft.apple", 2));
        game.client.method_1507(new class_490(game.client.field_1724));
        assertEquals(List.of("cc_logo.png@105,138", "cc_unlock.png@105,178"), game.buttons());
        game.click("cc_logo.png");
        // With the hotbar unlocked, the stone in hotbar slot 4 is sorted too and ends up after the
        // apple.
        assertEquals("0:2 item.minecraft.apple, 1:3 block.minecraft.stone", contents(game.inventory.stacks()));
    }

    @Test
    void theLockButtonGreysTheHotbarAndKeepsItOutOfTheSort() {
        game.inventory.method_5447(0, stack("block.minecraft.stone", 3));
        game.inventory.method_5447(20, stack("item.minecraft.apple", 2));
        game.open(new class_1707(game.inventory, new class_1277(27), 3));
        assertEquals(List.of(), game.render("fill"));
        game.click("cc_unlock.png");
        assertTrue(CleanContainerClient.LOCKED_HOT_BAR);
        assertTrue(game.buttons().contains("cc_lock.png@105,178"));
        List<class_332.Drawn> fills = game.render("fill");
        assertEquals(9, fills.size());
        // There is one fill per hotbar slot, all on one row.
        assertTrue(fills.stream().allMatch(fill -> fill.y() == 143 && fill.what().equals("ff6b6a6a")), fills.toString());
        game.client.keyPress(GLFW.GLFW_KEY_O);
        // The stone in slot 0 stays, and the apple from slot 20 goes to slot 9, the first slot
        // after the hotbar; no tick() is run here.
        assertEquals("0:3 block.minecraft.stone, 9:2 item.minecraft.apple", contents(game.inventory.stacks()));

        game.client.method_1507(new class_490(game.client.field_1724));
        fills = game.render("fill");
        assertEquals(9, fills.size());
        // The inventory screen greys the same nine slots one unit higher.
        assertTrue(fills.stream().allMatch(fill -> fill.y() == 142), fills.toString());
        game.click("cc_lock.png");
        assertEquals(List.of(), game.render("fill"));
    }

    @Test
    void key6MovesTheButtonsThroughTheFourLayouts() {
        game.open(new class_1707(game.inventory, new class_1277(27), 3));
        // Each press moves all four buttons to the next x and keeps their y; the fourth press
        // returns them to 105, since the constructor reset UI_SIDE to 0.
        for (int x : new int[] {5, 303, 404, 105}) {
            game.client.keyPress(GLFW.GLFW_KEY_6);
            assertEquals(List.of("cc_logo.png@" + x + ",138", "cc_logo_toinventory.png@" + x + ",158", "cc_logo_tocontainer.png@" + x + ",118", "cc_unlock.png@" + x + ",178"),
                    game.buttons());
        }
    }
}

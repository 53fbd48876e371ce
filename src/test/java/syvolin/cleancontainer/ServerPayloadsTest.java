/*
 * Sends each payload the way the client does, through ClientPlayNetworking.send, which encodes it,
 * decodes it and runs the server receiver at once, so results can be asserted on the next line.
 * Each test sets slots directly, then uses a block or entity through Game so the mod's listeners
 * record that player's container, and then checks the slots with contents or count. The boolean in
 * each payload is the hotbar lock: with true, slots 0 to 8 stay as they are.
 */
package syvolin.cleancontainer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static syvolin.cleancontainer.Game.contents;
import static syvolin.cleancontainer.Game.count;
import static syvolin.cleancontainer.Game.stack;
import static syvolin.cleancontainer.Game.sword;

import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1693;
import net.minecraft.class_1781;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2611;
import net.minecraft.class_2627;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3222;
import net.minecraft.class_3719;
import net.minecraft.class_7264;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ServerPayloadsTest {
    final Game game = new Game();

    @Test
    void keyOInGameSortsTheInventory() {
        game.inventory.method_5447(3, stack("block.minecraft.stone", 10));
        game.inventory.method_5447(7, stack("item.minecraft.apple", 30));
        game.inventory.method_5447(20, stack("block.minecraft.stone", 60));
        game.inventory.method_5447(35, stack("item.minecraft.apple", 40));
        game.client.keyPress(GLFW.GLFW_KEY_O);
        game.client.tick();
        // 10+60 stone and 30+40 apple merge into full stacks of 64 plus 6 each, apples first,
        // packed from slot 0; the key press is followed by a tick before the check.
        assertEquals("0:64 item.minecraft.apple, 1:6 item.minecraft.apple, 2:64 block.minecraft.stone, 3:6 block.minecraft.stone", contents(game.inventory.stacks()));
    }

    @Test
    void sortChestSortsADoubleChestRightHalfFirst() {
        class_2595 left = game.chest(0, class_2745.field_12574);
        class_2595 right = game.chest(1, class_2745.field_12571);
        left.method_5447(5, stack("block.minecraft.dirt", 3));
        left.method_5447(26, stack("item.minecraft.bread", 2));
        right.method_5447(0, stack("block.minecraft.dirt", 4));
        right.method_5447(9, stack("item.minecraft.apple", 1));
        // Using the half at x 0 works on the whole pair: the right half gets 1 apple, 2 bread and
        // 3+4 dirt, and the half at x 0 is emptied.
        game.useBlock(game.player, 0);
        ClientPlayNetworking.send(new NetworkPackets.ClickSortChest(false));
        assertEquals("0:1 item.minecraft.apple, 1:2 item.minecraft.bread, 2:7 block.minecraft.dirt", contents(right.stacks()));
        assertEquals("", contents(left.stacks()));
    }

    @Test
    void toContainerMovesTheInventoryIntoTheContainerSorted() {
        class_2595 chest = game.chest(0, class_2745.field_12569);
        chest.method_5447(4, stack("block.minecraft.stone", 10));
        game.inventory.method_5447(0, stack("item.minecraft.apple", 5));
        game.inventory.method_5447(20, stack("block.minecraft.stone", 60));
        game.useBlock(game.player, 0);
        ClientPlayNetworking.send(new NetworkPackets.ClickToContainer(false));
        // The whole inventory goes in, hotbar slot 0 included since the lock is off, and the stone
        // merges: 10+60 becomes 64 and 6, after the 5 apples.
        assertEquals("0:5 item.minecraft.apple, 1:64 block.minecraft.stone, 2:6 block.minecraft.stone", contents(chest.stacks()));
        assertEquals("", contents(game.inventory.stacks()));
        class_2627 box = game.world.addBlockEntity(new class_2627(new class_2338(1, 64, 0), new class_2680(true)));
        game.inventory.method_5447(0, stack("block.minecraft.red_shulker_box", 1));
        game.inventory.method_5447(1, stack("item.minecraft.apple", 1));
        game.useBlock(game.player, 1);
        ClientPlayNetworking.send(new NetworkPackets.ClickToContainer(false));
        // Only the apple moves into the class_2627; the block.minecraft.red_shulker_box stack
        // stays in slot 0, as the final check shows.
        assertEquals("0:1 item.minecraft.apple", contents(box.stacks()));
        // no container once its screen is closed, nor from far away
        game.player.field_7512 = game.player.field_7498;
        // With field_7512 back to field_7498, ToInventory leaves the box's apple where it is.
        ClientPlayNetworking.send(new NetworkPackets.ClickToInventory(false));
        game.useBlock(game.player, 0);
        game.player.pos = new class_2338(0, 64, 20);
        // The chest is used again and the player is moved 20 along z from it, and ToInventory
        // still moves nothing: the inventory holds only the box item.
        ClientPlayNetworking.send(new NetworkPackets.ClickToInventory(false));
        assertEquals("0:1 block.minecraft.red_shulker_box", contents(game.inventory.stacks()));
    }

    @Test
    void toInventoryFillsTheEmptySlotsAndLeavesTheRest() {
        class_2595 chest = game.chest(0, class_2745.field_12569);
        chest.method_5447(0, stack("item.minecraft.apple", 10));
        chest.method_5447(1, stack("item.minecraft.apple", 20));
        chest.method_5447(2, stack("block.minecraft.stone", 5));
        // Swords have a max count of 1, so 35 of them leave slot 35 as the only free slot. The 10
        // and 20 apples merge into 30 there, and the 5 stone stays in the chest, packed to slot 0.
        for (int slot = 0; slot < 35; slot++) {
            game.inventory.method_5447(slot, sword());
        }
        game.useBlock(game.player, 0);
        ClientPlayNetworking.send(new NetworkPackets.ClickToInventory(false));
        assertEquals("30 item.minecraft.apple", game.inventory.method_5438(35).toString());
        assertEquals("0:5 block.minecraft.stone", contents(chest.stacks()));
    }

    @Test
    void eachPlayersLastOpenedContainerIsTheOneWorkedOn() {
        class_3222 other = new class_3222(game.world);
        class_2595 chest = game.chest(0, class_2745.field_12569);
        class_1693 minecart = new class_1693(game.world);
        chest.method_5447(0, stack("block.minecraft.stone", 1));
        chest.method_5447(1, stack("item.minecraft.apple", 1));
        minecart.method_42278().set(0, stack("block.minecraft.dirt", 1));
        minecart.method_42278().set(1, stack("item.minecraft.bread", 1));
        game.useEntity(game.player, minecart);
        game.useBlock(game.player, 0);
        game.useEntity(other, minecart);
        // No block entity was added at x 9, so other's last container stays the minecart, while
        // game.player's is the chest, used after the minecart.
        game.useBlock(other, 9);
        ClientPlayNetworking.send(new NetworkPackets.ClickSortChest(false));
        assertEquals("0:1 item.minecraft.apple, 1:1 block.minecraft.stone", contents(chest.stacks()));
        assertEquals("0:1 block.minecraft.dirt, 1:1 item.minecraft.bread", contents(minecart.method_42278()));
        game.client.serverPlayer = other;
        // Sent as other, the minecart is sorted, with bread before dirt.
        ClientPlayNetworking.send(new NetworkPackets.ClickSortChest(false));
        assertEquals("0:1 item.minecraft.bread, 1:1 block.minecraft.dirt", contents(minecart.method_42278()));
    }

    @Test
    void sortMergesStacksUpToTheirMaxCountAndKeepsMapsFireworksAndOtherComponentsApart() {
        class_1792 pearl = new class_1792("item.minecraft.ender_pearl", 16);
        List<class_1799> stacks = List.of(stack("block.minecraft.oak_log", 2), new class_1799(pearl, 10), sword(),
                map(1), map(2), map(1), rocket(1), rocket(2), rocket(1), stack("block.minecraft.dirt", 1), sword(), new class_1799(pearl, 10));
        // Stacks go in every third slot from 0 to 33, so the sort must also close the gaps; slot
        // 35 then gets a dirt that differs only by its custom_name.
        for (int slot = 0; slot < stacks.size(); slot++) {
            game.inventory.method_5447(slot * 3, stacks.get(slot));
        }
        game.inventory.method_5447(35, stack("block.minecraft.dirt", 1));
        game.inventory.method_5438(35).method_57353().set(new class_9331<>("custom_name"), "Box");
        ClientPlayNetworking.send(new NetworkPackets.ClickSortInventory(false));
        // Pearls have a max count of 16, so 10+10 become 16 and 4. The maps and the rockets with
        // equal values merge to 2, while those with value 2 stay apart. The swords stay at 1 each,
        // and the named dirt is kept apart from the plain dirt.
        assertEquals("0:16 item.minecraft.ender_pearl, 1:4 item.minecraft.ender_pearl, 2:2 item.minecraft.filled_map{map_id=1}, "
                + "3:1 item.minecraft.filled_map{map_id=2}, 4:2 item.minecraft.firework_rocket{fireworks=1}, 5:1 item.minecraft.firework_rocket{fireworks=2}, "
                + "6:1 item.minecraft.iron_sword, 7:1 item.minecraft.iron_sword, 8:1 block.minecraft.dirt, 9:1 block.minecraft.dirt{custom_name=Box}, 10:2 block.minecraft.oak_log", contents(game.inventory.stacks()));
    }

    @Test
    void aLockedHotbarIsLeftAloneByEveryPayload() {
        class_2595 chest = game.chest(0, class_2745.field_12569);
        game.inventory.method_5447(0, stack("block.minecraft.stone", 1));
        game.inventory.method_5447(8, stack("item.minecraft.apple", 1));
        game.inventory.method_5447(20, stack("item.minecraft.apple", 5));
        game.useBlock(game.player, 0);
        ClientPlayNetworking.send(new NetworkPackets.ClickSortInventory(true));
        // Locked: the stone in slot 0 and the apple in slot 8 stay put, while the apple from slot
        // 20 still moves to slot 9, the first slot after the hotbar.
        assertEquals("0:1 block.minecraft.stone, 8:1 item.minecraft.apple, 9:5 item.minecraft.apple", contents(game.inventory.stacks()));
        ClientPlayNetworking.send(new NetworkPackets.ClickToContainer(true));
        assertEquals("0:1 block.minecraft.stone, 8:1 item.minecraft.apple", contents(game.inventory.stacks()));
        assertEquals("0:5 item.minecraft.apple", contents(chest.stacks()));
        ClientPlayNetworking.send(new NetworkPackets.ClickToInventory(true));
        // The apples come back to slot 9, not into the empty hotbar slots 1 to 7.
        assertEquals("0:1 block.minecraft.stone, 8:1 item.minecraft.apple, 9:5 item.minecraft.apple", contents(game.inventory.stacks()));
    }

    @Test
    void everyContainerKindIsSorted() {
        class_1693 minecart = new class_1693(game.world);
        class_7264 boat = new class_7264(game.world);
        game.world.addBlockEntity(new class_3719(new class_2338(2, 64, 0), new class_2680(true)));
        game.world.addBlockEntity(new class_2627(new class_2338(3, 64, 0), new class_2680(true)));
        game.world.addBlockEntity(new class_2611(new class_2338(4, 64, 0), new class_2680(true)));
        List<Runnable> opens = List.of(() -> game.useBlock(game.player, 2), () -> game.useBlock(game.player, 3), () -> game.useBlock(game.player, 4),
                () -> game.useEntity(game.player, minecart), () -> game.useEntity(game.player, boat));
        List<List<class_1799>> containers = List.of(((class_3719) game.world.method_8321(new class_2338(2, 64, 0))).stacks(),
                ((class_2627) game.world.method_8321(new class_2338(3, 64, 0))).stacks(), game.player.method_7274().stacks(), minecart.method_42278(), boat.method_42278());
        for (int kind = 0; kind < opens.size(); kind++) {
            List<class_1799> slots = containers.get(kind);
            slots.set(0, stack("block.minecraft.stone", 3));
            slots.set(5, stack("item.minecraft.apple", 2));
            slots.set(26, stack("block.minecraft.stone", 4));
            opens.get(kind).run();
            ClientPlayNetworking.send(new NetworkPackets.ClickSortChest(false));
            // Each kind goes from stone 3 at slot 0, apple 2 at slot 5 and stone 4 at slot 26 to
            // apple 2 and stone 7, and the message names the kind that failed.
            assertEquals("0:2 item.minecraft.apple, 1:7 block.minecraft.stone", contents(slots), "container " + kind);
        }
    }

    @Test
    void aDoubleChestOverflowsIntoItsOtherHalfAndNothingIsLost() {
        class_2595 left = game.chest(0, class_2745.field_12574);
        class_2595 right = game.chest(1, class_2745.field_12571);
        for (int slot = 0; slot < 27; slot++) {
            left.method_5447(slot, sword());
            right.method_5447(slot, sword());
        }
        for (int slot = 0; slot < 30; slot++) {
            // Both halves are full with 54 swords, and the inventory holds 30 in slots 0 to 29,
            // leaving six free.
            game.inventory.method_5447(slot, sword());
        }
        game.useBlock(game.player, 1);
        ClientPlayNetworking.send(new NetworkPackets.ClickToInventory(false));
        assertEquals(36, count(game.inventory.stacks()));
        assertEquals(48, count(left.stacks()) + count(right.stacks()));
        // Six swords move to the inventory's free slots; right is still full, so all six came from
        // the half at x 0.
        assertEquals(27, count(right.stacks()));
        ClientPlayNetworking.send(new NetworkPackets.ClickToContainer(false));
        assertEquals(54, count(left.stacks()) + count(right.stacks()));
        // Sending them back refills the chest to 54 and leaves 30 in the inventory, so there are
        // 84 swords both before and after.
        assertEquals(30, count(game.inventory.stacks()));
    }

    private static class_1799 map(int id) {
        class_1799 map = new class_1799(new class_1806(), 1);
        // Stacks with equal field_49646 values merge in a sort and those with different values
        // stay apart; toString shows the value as map_id.
        map.method_57353().set(class_9334.field_49646, id);
        return map;
    }

    private static class_1799 rocket(int flight) {
        class_1799 rocket = new class_1799(new class_1781(), 1);
        // As with map, rockets merge only when their field_49616 values are equal; toString shows
        // the value as fireworks.
        rocket.method_57353().set(class_9334.field_49616, flight);
        return rocket;
    }
}

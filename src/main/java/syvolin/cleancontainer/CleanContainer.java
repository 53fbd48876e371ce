/*
 * Sorts the stacks in a player's inventory or in the container the player last used, and moves
 * stacks between the two. Four client-to-server payload types each get a server receiver.
 * Block-use and entity-use callbacks record, per player UUID, the block position or the entity
 * last used. Each container receiver first calls selectPlayerContainer to load that record into
 * the shared playerBlockPos and playerInteractedEntity fields. It then gathers stacks, merges
 * matching ones with checkItemsStack, usually orders them with sortInventoryItems, clears the
 * sources, and refills them with fulfillChest or fulfillEntity, which consume the list from its
 * front.
 */
package syvolin.cleancontainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1661;
import net.minecraft.class_1693;
import net.minecraft.class_1781;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2611;
import net.minecraft.class_2627;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3222;
import net.minecraft.class_3719;
import net.minecraft.class_7264;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CleanContainer implements ModInitializer {
	public final static String MOD_ID = "cleancontainer";
	public final static Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Shared by every receiver and callback and overwritten by selectPlayerContainer for each
	 * packet; getContainerInventory, getEnderChestInventory and secondChestInventory read it
	 * instead of taking a position, so it must be loaded before they are called.
	 */
	public class_2338 playerBlockPos;
	public class_1297 playerInteractedEntity;
	/**
	 * Per-player record keyed by UUID; each use callback removes the player's entry from the other
	 * map, so a player has at most one of a block position or an entity recorded.
	 */
	private final Map<UUID, class_2338> playerBlockPositions = new ConcurrentHashMap<>();
	private final Map<UUID, class_1297> playerInteractedEntities = new ConcurrentHashMap<>();

	@Override
	public void onInitialize() {
		LOGGER.info("[" + MOD_ID + "] - Mod ON");
		// Payload types are registered before any receiver is attached to their IDs.
		manageNetworkPackets();
		manageEvents();
	}

	private void manageNetworkPackets(){
		//C2S
		PayloadTypeRegistry.playC2S().register(NetworkPackets.ClickSortInventory.ID, NetworkPackets.ClickSortInventory.CODEC);
		PayloadTypeRegistry.playC2S().register(NetworkPackets.ClickSortChest.ID, NetworkPackets.ClickSortChest.CODEC);
		PayloadTypeRegistry.playC2S().register(NetworkPackets.ClickToContainer.ID,NetworkPackets.ClickToContainer.CODEC);
		PayloadTypeRegistry.playC2S().register(NetworkPackets.ClickToInventory.ID,NetworkPackets.ClickToInventory.CODEC);

		//receive click button packet
		ServerPlayNetworking.registerGlobalReceiver(NetworkPackets.ClickSortInventory.ID, (payload, context) -> {
			// When true, indices 0 to 8 of the player's list are left untouched and the sorted
			// stacks are written from index 9 on.
			boolean hotbarState = payload.isHotBarLocked();
			class_3222 playerEntity = context.player();
			// takePlayerInventory returns a method_7972 result for every slot and sets the count
			// of each original to 0, so the slots are already emptied before the writeback below.
			List<class_1799> sortedInventory = takePlayerInventory(playerEntity,hotbarState);
			// Merging runs before ordering so that equal stacks are combined and split into full
			// stacks before the list is sorted.
			sortedInventory = checkItemsStack(sortedInventory, playerEntity.method_37908());
			List<class_1799> sortedSlots = sortInventoryItems(sortedInventory);
			// Logs each sorted stack's method_7922 from character 15 onward.
			sortedSlots.forEach(slot -> LOGGER.info("sorted slot : "+slot.method_7922().substring(15)));
			// return sorted inventory
			for (int i = hotbarState ? 9 : 0; i < playerEntity.method_31548().field_7547.size(); i++){
				// Slots past the end of the sorted list keep the zero counts set by
				// takePlayerInventory; for a 36-entry list with the hotbar locked and 5 sorted
				// stacks, indices 9 to 13 are filled and 14 to 35 stay emptied.
				if (!sortedSlots.isEmpty()){
					playerEntity.method_31548().field_7547.set(i,sortedSlots.get(0));
					sortedSlots.remove(0);
				}
			}
		});

		// Sorts the opened block container, or the recorded minecart or boat, in place; a double
		// chest's two halves are pooled and sorted as one list.
		ServerPlayNetworking.registerGlobalReceiver(NetworkPackets.ClickSortChest.ID, (payload, context) -> {
			boolean isDoubleChest = false;
			boolean isMinecart = false;
			boolean isBoat = false;
			class_3222 playerEntity = context.player();
			// Refreshes the shared fields for this player; if no screen is open or the target is
			// out of reach, both become null and nothing is sorted.
			selectPlayerContainer(playerEntity);
			class_1263 container = null;
			List<class_1799> sortedList = null;
			// blockEntity sorting
			if (playerBlockPos!=null && playerEntity.method_37908().method_8320(playerBlockPos).method_31709()){
				// The method_31709 test on the block state must pass before the block entity is
				// fetched, the same test the block-use callback applies.
				class_2586 blockEntity = playerEntity.method_37908().method_8321(playerBlockPos);
				if (blockEntity instanceof class_2611){
					// For a class_2611 block entity the stacks come from the player's method_7274
					// inventory rather than from the block entity itself.
					container = playerEntity.method_7274();
				}
				if (blockEntity instanceof class_1263 || blockEntity instanceof class_2611){
					List<class_1799> chestContent = new ArrayList<>();
					// The null check keeps the method_7274 inventory chosen above from being
					// replaced.
					if (blockEntity instanceof class_1263 && container == null){
						container = (class_1263) blockEntity;
					}
					class_1263 secondChestInv = null;
					// Both halves are walked with the first half's size, reading the same index
					// from each.
					int simpleChestSize = container.method_5439();
					if (blockEntity instanceof class_2595){
						class_2680 initialChestState = blockEntity.method_11010();
						// detect if the chest is a double chest
						if (isDoubleChest(initialChestState)){
							secondChestInv = secondChestInventory(blockEntity,playerEntity);
							isDoubleChest = true;
						}
					}
					// add items to the list
					for (int i = 0; i < simpleChestSize; i++){
						// Reading alternates between halves, so the list holds first-half slot 0,
						// second-half slot 0, first-half slot 1, and so on; the stacks themselves
						// are added, not method_7972 results.
						if (!container.method_5438(i).method_7960()){
							chestContent.add(container.method_5438(i));
						}
						if (secondChestInv != null && !secondChestInv.method_5438(i).method_7960()){
							chestContent.add(secondChestInv.method_5438(i));
						}
					}
					//TODO tester la fonction à chaques itération du dessus, sinon les slots n'auront pas la même position sur le stack
					// sort items stacks and clean chest inventory(ies)
					if (!chestContent.isEmpty()){
						// checkItemsStack builds new stacks and sets the count of merged originals
						// to 0, which is why clearing the slots afterwards loses nothing that the
						// list does not hold.
						sortedList = checkItemsStack(chestContent, playerEntity.method_37908());
						sortedList = sortInventoryItems(sortedList);
						// Clearing happens only after merging and sorting have produced the new
						// list.
						for (int i = 0; i < simpleChestSize; i++){
							if (secondChestInv != null){
								secondChestInv.method_5441(i);
							}
							container.method_5441(i);
						}
					}
					// fill sorted items back in inventory(ies) & manage double chest slot overflow
					if (!chestContent.isEmpty()){
						if(isDoubleChest){
							class_2680 initialChestState = blockEntity.method_11010();
							// If the opened half's type equals field_12571 it is filled first and
							// the neighbour takes the overflow; otherwise the neighbour is filled
							// first. With 30 sorted stacks and 27-slot halves, 27 go to the first
							// half filled and 3 to the other.
							if (initialChestState.method_11654(class_2281.field_10770)== class_2745.field_12571){
								fulfillChest(container,sortedList,false); // fulfill the first inventory
							}
							else if (secondChestInv != null){ fulfillChest(secondChestInv,sortedList,false); }
							// fulfillChest removes each stack it places, so anything left here did
							// not fit in the first half filled.
							if (!sortedList.isEmpty()){
								if (initialChestState.method_11654(class_2281.field_10770) == class_2745.field_12571 && secondChestInv != null){
									fulfillChest(secondChestInv,sortedList,false); // fulfill the second inventory if the first overflow
								}else{
									fulfillChest(container,sortedList,false); // fulfill the first inventory if the second overflow
								}
							}
						}else {
							// A single container gets the whole list, from slot 0.
							fulfillChest(container,sortedList,false);
						}
					}
				}
			}
			// entity stack sorting
			if (playerInteractedEntity!=null){
				class_1693 chestMinecartEntity = null;
				class_7264 chestBoatEntity = null;
				if (playerInteractedEntity instanceof class_1693){ chestMinecartEntity = (class_1693) playerInteractedEntity; }
				if (playerInteractedEntity instanceof class_7264){ chestBoatEntity = (class_7264) playerInteractedEntity; }
				if (chestMinecartEntity != null){
					// The class_1277 built from the entity's method_42278 list is used only for
					// reading sizes and stacks; results are written back into the entity's own
					// list by fulfillEntity.
					container = new class_1277(chestMinecartEntity.method_42278().toArray(new class_1799[0]));
					isMinecart = true;
				}
				if (chestBoatEntity != null){
					container = new class_1277(chestBoatEntity.method_42278().toArray(new class_1799[0]));
					isBoat = true;
				}

				if (container != null){
					List<class_1799> containerContent = new ArrayList<>();
					int containerSize = container.method_5439();
					for (int i = 0; i < containerSize; i++){
						if (!container.method_5438(i).method_7960()){
							// method_7972 results are collected here, not the list entries
							// themselves.
							containerContent.add(container.method_5438(i).method_7972());
						}
					}
					if (!containerContent.isEmpty()){
						sortedList = checkItemsStack(containerContent, playerEntity.method_37908());
						sortedList = sortInventoryItems(sortedList);
						// Each entry of the entity's list gets method_51164 before the sorted
						// stacks are written back from index 0.
						if (isBoat){ chestBoatEntity.method_42278().forEach(class_1799::method_51164); }
						if (isMinecart){ chestMinecartEntity.method_42278().forEach(class_1799::method_51164); }
						if (isMinecart){
							fulfillEntity(chestMinecartEntity, sortedList);
						}else {
							fulfillEntity(chestBoatEntity, sortedList);
						}
					}
				}
			}
		});

		// Pools the opened container (both halves of a double chest) with the player's inventory,
		// sorts the pool, and refills the container first and the player's inventory with what
		// remains.
		ServerPlayNetworking.registerGlobalReceiver(NetworkPackets.ClickToContainer.ID, (payload, context) -> {
			boolean hotbarState = payload.isHotBarLocked();
			class_3222 playerEntity = context.player();
			selectPlayerContainer(playerEntity);
			// The stacks from field_7547 at indices 0 through size minus 2 are placed into a new
			// class_1661 built for this player, which serves only as a source for
			// addToContainerList.
			List<class_1799> playerInventoryWithoutArmor = playerEntity.method_31548().field_7547;
			class_1263 playerInventory = new class_1661(playerEntity);
			if (!playerInventoryWithoutArmor.isEmpty()) {
				for (int i = 0; i < playerInventoryWithoutArmor.size() - 1; i++) {
					playerInventory.method_5447(i, playerInventoryWithoutArmor.get(i));
				}
			}
			class_1263 container = null;
			class_1263 secondContainerInventory = null;

			boolean isDoubleChest = false;
			boolean isMinecart = false;
			boolean isBoat = false;

			class_1693 chestMinecartEntity = null;
			class_7264 chestBoatEntity = null;
			class_2586 blockEntity = null;

			// fetch all containers (both blockEntity and entity)
			if (playerBlockPos!=null && playerEntity.method_37908().method_8320(playerBlockPos).method_31709()){
				blockEntity = playerEntity.method_37908().method_8321(playerBlockPos);
				// Only these three block entity types use getContainerInventory; a class_2611
				// block takes the player's method_7274 inventory below.
				if (blockEntity instanceof class_2627 || blockEntity instanceof class_2595 || blockEntity instanceof class_3719){
					container = getContainerInventory(playerEntity);
					if (blockEntity instanceof class_2595 && isDoubleChest(playerEntity.method_37908().method_8320(playerBlockPos))){
						secondContainerInventory = secondChestInventory(blockEntity,playerEntity);
						isDoubleChest = true;
					}
				}
				if (blockEntity instanceof class_2611){ container = getEnderChestInventory(playerEntity); }
			}
			// The entity is checked after the block, so if both were set the entity's class_1277
			// would replace the block container.
			if (playerInteractedEntity!=null){
				if (playerInteractedEntity instanceof class_1693){ chestMinecartEntity = (class_1693) playerInteractedEntity; }
				if (playerInteractedEntity instanceof class_7264){ chestBoatEntity = (class_7264) playerInteractedEntity; }
				if (chestMinecartEntity != null){
					container = new class_1277(chestMinecartEntity.method_42278().toArray(new class_1799[0]));
					isMinecart = true;
				}
				if (chestBoatEntity != null){
					container = new class_1277(chestBoatEntity.method_42278().toArray(new class_1799[0]));
					isBoat = true;
				}
			}
			if (container != null){
				// addToContainerList returns the stacks themselves; their counts can be zeroed by
				// checkItemsStack, and their slots are cleared right after.
				List<class_1799> containerContent = new ArrayList<>(addToContainerList(container,false));
				if (secondContainerInventory!= null){ containerContent.addAll(addToContainerList(secondContainerInventory,false));}
				// With the hotbar locked, the player's indices 0 to 8 are not pooled and are not
				// refilled later.
				containerContent.addAll(addToContainerList(playerInventory,hotbarState));
				List<class_1799> sortedList = checkItemsStack(containerContent, playerEntity.method_37908());
				sortedList = sortInventoryItems(sortedList);
				// Block containers are cleared slot by slot; entity lists are cleared with
				// cleanEntity, since the class_1277 copy is not what the entity holds.
				if (playerBlockPos != null){
					cleanInventory(container);
					if( secondContainerInventory != null){
						cleanInventory(secondContainerInventory);
					}
				}
				if (playerInteractedEntity != null){
					if (isBoat){ cleanEntity(chestBoatEntity);}
					if (isMinecart){ cleanEntity(chestMinecartEntity); }
				}
				if (!sortedList.isEmpty()){
					if (playerBlockPos != null){
						if(isDoubleChest){
							class_2680 initialChestState = blockEntity.method_11010();
							if (initialChestState.method_11654(class_2281.field_10770)== class_2745.field_12571){
								fulfillChest(container,sortedList,false); // fulfill the first inventory
							}
							else if (secondContainerInventory != null){ fulfillChest(secondContainerInventory,sortedList,false); }
							if (!sortedList.isEmpty()){
								if (initialChestState.method_11654(class_2281.field_10770) == class_2745.field_12571 && secondContainerInventory != null){
									fulfillChest(secondContainerInventory,sortedList,false); // fulfill the second inventory if the first overflow
								}else{
									fulfillChest(container,sortedList,false); // fulfill the first inventory if the second overflow
								}
							}
						}else {
							fulfillChest(container,sortedList,false);
						}
					}
					if (playerInteractedEntity != null){
						if (chestMinecartEntity != null){ fulfillEntity(chestMinecartEntity, sortedList); }
						if (chestBoatEntity != null){ fulfillEntity(chestBoatEntity,sortedList); }
					}
				}
				// Clears the player's method_31548 indices from 9 (hotbar locked) or 0 up to 34
				// before the leftovers are written back. Example: 40 pooled stacks and a 27-slot
				// chest leave 13 stacks for the player.
				for (int i = hotbarState ? 9 : 0; i < 35; i++){
					playerEntity.method_31548().method_5441(i);
				}
				// fill the player inventory from the list
				if (!sortedList.isEmpty()){
					// Passing hotbarState makes fulfillChest start at index 9 when the hotbar is
					// locked.
					fulfillChest(playerEntity.method_31548(),sortedList,hotbarState);
				}
			}

		});

		// Moves the opened container's stacks into the player's empty slots, then writes any
		// stacks that do not fit back into the container.
		ServerPlayNetworking.registerGlobalReceiver(NetworkPackets.ClickToInventory.ID, (payload, context) -> {
			boolean hotbarState = payload.isHotBarLocked();
			class_3222 playerEntity = context.player();
			selectPlayerContainer(playerEntity);
			class_1263 playerInventory = playerEntity.method_31548();
			class_1263 container = null;
			class_1263 secondContainerInventory = null;

			boolean isDoubleChest = false;
			boolean isMinecart = false;
			boolean isBoat = false;

			class_1693 minecartEntity = null;
			class_7264 boatEntity = null;

			// The entity is checked before the block, so a recorded block position replaces the
			// entity container.
			if (playerInteractedEntity != null){
				if (playerInteractedEntity instanceof class_1693){ minecartEntity = (class_1693) playerInteractedEntity; }
				if (playerInteractedEntity instanceof class_7264){ boatEntity = (class_7264) playerInteractedEntity; }
				if (minecartEntity != null){
					container = new class_1277(minecartEntity.method_42278().toArray(new class_1799[0]));
					isMinecart = true;
				}
				if (boatEntity != null){
					container = new class_1277(boatEntity.method_42278().toArray(new class_1799[0]));
					isBoat = true;
				}
			}
			if (playerBlockPos != null){
				// If the block also yields a method_7274 inventory, that replaces the
				// getContainerInventory result.
				if (getContainerInventory(playerEntity) != null){ container = getContainerInventory(playerEntity);}
				if (getEnderChestInventory(playerEntity) != null){ container = getEnderChestInventory(playerEntity); }
				class_2586 blockEntity = playerEntity.method_37908().method_8321(playerBlockPos);
				if (blockEntity instanceof class_2595){
					class_2680 initialChestState = blockEntity.method_11010();
					// detect if the chest is a double chest
					if (isDoubleChest(initialChestState)){
						secondContainerInventory = secondChestInventory(blockEntity,playerEntity);
						isDoubleChest = true;
					}
				}
			}

			if (container != null){
				List<class_1799> containerContent = new ArrayList<>();
				int containerSize = container.method_5439();
				for (int i = 0; i < containerSize; i++){
					if (!container.method_5438(i).method_7960()){
						// Stacks from the two halves of a double chest alternate in the list, as
						// in the sort receiver.
						containerContent.add(container.method_5438(i).method_7972());
					}
					if (isDoubleChest){
						if (!secondContainerInventory.method_5438(i).method_7960()){
							containerContent.add(secondContainerInventory.method_5438(i).method_7972());
						}
					}
				}
				// Stacks are merged but not passed through sortInventoryItems, so they keep their
				// collection order.
				List<class_1799> sortedList = checkItemsStack(containerContent, playerEntity.method_37908());
				cleanInventory(container);
				if( secondContainerInventory != null){
					cleanInventory(secondContainerInventory);
				}
				if (isBoat){ boatEntity.method_42278().forEach(class_1799::method_51164); }
				if (isMinecart){ minecartEntity.method_42278().forEach(class_1799::method_51164); }

				// Only slots whose stack is method_7960 are filled; occupied player slots are not
				// merged with the incoming stacks.
				for (int i = hotbarState ? 9 : 0; i < playerEntity.method_31548().field_7547.size(); i++){
					if (!sortedList.isEmpty() && playerInventory.method_5438(i).method_7960()){
						playerInventory.method_5447(i,sortedList.get(0));
						sortedList.remove(0);
					}
				}
				if (!sortedList.isEmpty()){
					// Leftovers go back from slot 0: into the entity's own list for a minecart or
					// boat, since the class_1277 is not the entity's storage, or into the block
					// container otherwise.
					for (int i = 0; i < containerSize; i++){
						if (!sortedList.isEmpty()){
							if (minecartEntity != null){
								minecartEntity.method_42278().set(i,sortedList.get(0));
							} else if (boatEntity != null) {
								boatEntity.method_42278().set(i,sortedList.get(0));
							}else {
								container.method_5447(i,sortedList.get(0));
							}
							sortedList.remove(0);
						}
					}
					// Anything still left after the first half is full goes to the second half of
					// a double chest.
					if (secondContainerInventory != null){ fulfillChest(secondContainerInventory,sortedList,false); }
				}

			}

		});
	}

	// METHODS ===================================================================================================
	private List<class_1799> takePlayerInventory(class_3222 player, boolean lockstate){
		// Returns a method_7972 result for every slot in range, empty ones included, and sets each
		// original's count to 0; checkItemsStack later drops the empty entries.
		List<class_1799> inventoryContent = new ArrayList<>();
		// add player inventory items to the List
		if (lockstate){
			for (int k = 9; k < player.method_31548().field_7547.size(); k++){  // skip the hotbar if needed
				inventoryContent.add(player.method_31548().field_7547.get(k).method_7972());
				player.method_31548().field_7547.get(k).method_7939(0);
			}
		} else {
			for (int k = 0; k < player.method_31548().field_7547.size(); k++){
				inventoryContent.add(player.method_31548().field_7547.get(k).method_7972());
				player.method_31548().field_7547.get(k).method_7939(0);
			}
		}
		return inventoryContent;
	}

	/**
	 * Writes stacks from the front of sortedList into the entity's method_42278 list from index 0,
	 * removing each stack placed; entries past the list's end are left as they were and the stacks
	 * that do not fit stay in sortedList for the caller.
	 */
	private void fulfillEntity(class_1297 entity, List<class_1799> sortedList){
		class_1693 minecartEntity = null;
		class_7264 boatEntity = null;
		if (entity instanceof class_1693){ minecartEntity = (class_1693) entity; }
		if (entity instanceof class_7264){ boatEntity = (class_7264) entity; }
		if (minecartEntity != null || boatEntity != null){
			for (int i = 0; i < (minecartEntity != null ? minecartEntity.method_42278().size() : boatEntity.method_42278().size()); i++){
				if (!sortedList.isEmpty()){
					if (minecartEntity != null){ minecartEntity.method_42278().set(i,sortedList.get(0)); }
					if (boatEntity != null){ boatEntity.method_42278().set(i,sortedList.get(0)); }
					sortedList.remove(0);
				}
			}
		}
	}
	private void fulfillChest(class_1263 chestInv,List<class_1799> sortedList,boolean isLocked){
		// Each slot takes the first stack that passes the filter, so for a shulker box stacks
		// whose item fails method_31568 are skipped. With [a, b] where only a fails, b goes in
		// slot 0 and a stays in the list.
		boolean isShulkerBox = chestInv instanceof class_2627; // a shulker box takes no item that can't be nested
		// Slots for which no stack qualifies keep their current contents; every placed stack is
		// removed from sortedList by object.
		for (int i = isLocked ? 9 :0; i < chestInv.method_5439(); i++){
			class_1799 stack = sortedList.stream().filter(s -> !isShulkerBox || s.method_7909().method_31568()).findFirst().orElse(null);
			if (stack != null){
				chestInv.method_5447(i,stack);
				sortedList.remove(stack);
			}
		}
	}

	/**
	 * Loads this player's recorded block or entity into the shared fields and nulls each one when
	 * the screenOpen test fails or the target is too far.
	 */
	private void selectPlayerContainer(class_3222 player){
		UUID playerId = player.method_5667();
		playerBlockPos = playerBlockPositions.get(playerId);
		playerInteractedEntity = playerInteractedEntities.get(playerId);
		// only the container that the player has open and can reach
		boolean screenOpen = player.field_7512 != player.field_7498;
		// The distance is method_5649 to the block's centre, offset by 0.5 on each axis, and it is
		// compared against 64.0.
		if (!screenOpen || playerBlockPos != null && player.method_5649(playerBlockPos.method_10263() + 0.5, playerBlockPos.method_10264() + 0.5, playerBlockPos.method_10260() + 0.5) > 64.0){ playerBlockPos = null; }
		if (!screenOpen || playerInteractedEntity != null && player.method_5858(playerInteractedEntity) > 64.0){ playerInteractedEntity = null; }
	}

	private void manageEvents(){
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			// Only blocks whose state passes method_31709 are recorded; any other block use leaves
			// the previous record in place.
			if (world.method_8320(hitResult.method_17777()).method_31709()){
				playerInteractedEntity = null;
				playerBlockPos = hitResult.method_17777();
				playerInteractedEntities.remove(player.method_5667());
				playerBlockPositions.put(player.method_5667(), hitResult.method_17777());
			}
			return class_1269.field_5811;
		});
		UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			class_1693 minecartChestEntity = entity instanceof class_1693 ? (class_1693) entity : null;
			class_7264 boatChestEntity = entity instanceof class_7264 ? (class_7264) entity : null;
			// Only class_1693 and class_7264 entities are recorded; using any other entity leaves
			// the record unchanged.
			if (minecartChestEntity != null || boatChestEntity != null) {
				playerBlockPos = null;
				playerBlockPositions.remove(player.method_5667());
				playerInteractedEntities.put(player.method_5667(), entity);
			}
			if (minecartChestEntity != null) {
				playerInteractedEntity = entity;
			}
			if (boatChestEntity != null) {
				playerInteractedEntity = entity;
			}
			return class_1269.field_5811;
		});
	}

	/**
	 * Runs method_5441 on every slot index from 0 to method_5439 minus one.
	 */
	private void cleanInventory(class_1263 inventory){
		for (int s = 0; s < inventory.method_5439(); s++){
			inventory.method_5441(s);
		}
	}

	/**
	 * Sets the count of every entry in a minecart's or boat's method_42278 list to 0; other
	 * entities are ignored.
	 */
	private void cleanEntity(class_1297 entity){
		class_1693 minecartEntity = null;
		class_7264 boatEntity = null;
		if (entity instanceof class_1693){ minecartEntity = (class_1693) entity; }
		if (entity instanceof class_7264){ boatEntity = (class_7264) entity; }
		if (minecartEntity != null || boatEntity != null){
			for (int i = 0; i < (minecartEntity != null ? minecartEntity.method_42278().size() : boatEntity.method_42278().size()); i++){
				if (minecartEntity != null){minecartEntity.method_42278().get(i).method_7939(0); }
				if (boatEntity != null){boatEntity.method_42278().get(i).method_7939(0); }
			}
		}
	}

	private boolean isDoubleChest(class_2680 initialChestState){
		// Any chest type other than field_12569 counts as double.
		return initialChestState.method_11654(class_2281.field_10770) != class_2745.field_12569;
	}

	/**
	 * Collects the non-empty stacks themselves, starting at index 9 when isLocked is true; changes
	 * made to them later also affect the source slots.
	 */
	private List<class_1799> addToContainerList(class_1263 inventoryToAdd,boolean isLocked){
		List<class_1799> addList = new ArrayList<>();
		for (int s = isLocked ? 9 : 0; s < inventoryToAdd.method_5439(); s++){
			if(!inventoryToAdd.method_5438(s).method_7960()){
				addList.add(inventoryToAdd.method_5438(s));
			}
		}
		return addList;
	}

	/**
	 * Uses the shared playerBlockPos, so it returns null unless selectPlayerContainer has kept a
	 * position whose block entity is a class_1263.
	 */
	private class_1263 getContainerInventory(class_3222 player){
		if (playerBlockPos != null){
			class_2586 blockEntity = player.method_37908().method_8321(playerBlockPos);
			if (blockEntity instanceof class_1263){
				return (class_1263) blockEntity;
			}
		}
		return null;
	}

	private class_1263 getEnderChestInventory(class_3222 player){
		if (playerBlockPos != null) {
			class_2586 blockEntity = player.method_37908().method_8321(playerBlockPos);
			if (blockEntity instanceof class_2611){
				return player.method_7274();
			}
		}
		return null;
	}
	/**
	 * Finds the other half of a double chest by offsetting the shared playerBlockPos, which must
	 * therefore hold the opened chest's position. Example: a type whose method_11824 name is RIGHT
	 * with facing NORTH gives offset (1,0,0); the same facing on the other side gives (-1,0,0).
	 * The block entity there is cast to class_1263; a facing name outside the four listed leaves
	 * the result null.
	 */
	private class_1263 secondChestInventory(class_2586 initialChestEntity, class_3222 player){
		// detect the orientation of the chest
		class_2680 initialChestState = initialChestEntity.method_11010();
		class_2745 chestType = initialChestState.method_11654(class_2281.field_10770);
		class_2350 facing = initialChestState.method_11654(class_2281.field_10768);
		List<String> facings = Arrays.asList("EAST","WEST","SOUTH","NORTH");
		HashMap<String, class_2338> rightChestFacings = new HashMap<>();
		rightChestFacings.put("WEST", new class_2338(0,0,-1));
		rightChestFacings.put("EAST",new class_2338(0,0,1));
		rightChestFacings.put("NORTH",new class_2338(1,0,0));
		rightChestFacings.put("SOUTH",new class_2338(-1,0,0));
		HashMap<String,class_2338> leftChestFacings = new HashMap<>();
		leftChestFacings.put("WEST",new class_2338(0,0,1));
		leftChestFacings.put("EAST",new class_2338(0,0,-1));
		leftChestFacings.put("NORTH",new class_2338(-1,0,0));
		leftChestFacings.put("SOUTH",new class_2338(1,0,0));
		class_1263 secondChestInventory = null;
		// place the second chest inventory depending on the orientation of the first chest
		if (chestType.method_11824().name().equalsIgnoreCase("RIGHT")){
			for (String s : facings){
				if (s.equalsIgnoreCase(facing.method_15434())){
					class_2338 relativeCoords = rightChestFacings.get(s);
					class_2338 secondChestPos = playerBlockPos.method_10069(relativeCoords.method_10263(),relativeCoords.method_10264(),relativeCoords.method_10260());
					secondChestInventory =  (class_1263) player.method_37908().method_8321(secondChestPos);
					break;
				}
			}
		}else {
			for (String s : facings){
				if (s.equalsIgnoreCase(facing.method_15434())){
					class_2338 relativeCoords = leftChestFacings.get(s);
					class_2338 secondChestPos = playerBlockPos.method_10069(relativeCoords.method_10263(),relativeCoords.method_10264(),relativeCoords.method_10260());
					secondChestInventory =  (class_1263) player.method_37908().method_8321(secondChestPos);
					break;
				}
			}
		}
		return secondChestInventory;
	}
	/**
	 * For each stack whose item's method_7882 exceeds 1 and whose method_7922 is not yet in the
	 * output, adds the counts of every other entry with the same method_7876 that checkItemNBT
	 * accepts, and sets those entries' counts to 0. The total is then split into stacks of
	 * method_7914: 150 with a limit of 64 gives 2.34, so s = 0 and 1 become full stacks and s = 2
	 * takes the remaining 22; exactly 128 gives two full stacks. Entries left at count 0 are
	 * skipped when the outer loop reaches them.
	 */
	private List<class_1799> checkItemsStack(List<class_1799> unsortedInventory, class_1937 world){
		List<class_1799> sortedInventory = new ArrayList<>();
		for (int i = 0; i < unsortedInventory.size(); i++){
			class_1799 currentItemStack = unsortedInventory.get(i).method_7972();
			int currentItemAmount = currentItemStack.method_7947();
			if (!currentItemStack.method_7960()){
				//search for same item stacks
				if (currentItemStack.method_7909().method_7882() > 1 && sortedInventory.stream().noneMatch(itemStack -> itemStack.method_7922().equalsIgnoreCase(currentItemStack.method_7922()))){
					currentItemAmount = currentItemStack.method_7947();
					for (int s = 0; s < unsortedInventory.size(); s++){
						if (!unsortedInventory.get(s).method_7960()){
							class_1799 currentSlot = unsortedInventory.get(s);
							// don't mix different kind of item together
							if (currentItemStack.method_7909().method_7876().equalsIgnoreCase(currentSlot.method_7909().method_7876())){
								if (i != s && checkItemNBT(currentItemStack, currentSlot, world)){
									currentItemAmount += currentSlot.method_7947();
									// Without zeroing, the absorbed entry would be counted again
									// when the outer loop reaches its index.
									currentSlot.method_7939(0); // must clean same stack ItemStack to avoid duplication
								}
							}
						}
					}
				}
				double stacksCurrentItem = (double) currentItemAmount / (double) currentItemStack.method_7914();
				// add new stack(s) to inventory
				if (stacksCurrentItem >= 1){
					for (int s = 0; s < stacksCurrentItem; s++) {
						class_1799 newStack = currentItemStack.method_7972();
						if (s == (int)stacksCurrentItem){
							newStack.method_7939(currentItemAmount); // last stack is not full
						}else{
							newStack.method_7939(newStack.method_7914()); // full stack
							currentItemAmount -= currentItemStack.method_7914();
						}
						sortedInventory.add(newStack);
					}
				}else {
					currentItemStack.method_7939(currentItemAmount);
					sortedInventory.add(currentItemStack);
				}
			}
		}
		return sortedInventory;
	}
	/**
	 * Stacks whose method_7922 contains "item" come first, sorted case-insensitively from
	 * character 15; those containing only "block" follow, sorted from character 16. A stack whose
	 * method_7922 contains neither string is left out of the result.
	 */
	private List<class_1799> sortInventoryItems(List<class_1799> inventoryList){
		List<class_1799> itemsList = new ArrayList<>();
		List<class_1799> blocksList = new ArrayList<>();
		inventoryList.forEach(slot ->{
			if(slot.method_7922().contains("item")){ itemsList.add(slot); }
			else if(slot.method_7922().contains("block")){ blocksList.add(slot); }
		});
		// sort items
		List<class_1799> inventorySorted = itemsList.stream().sorted((currentItem, nextItem) ->
				currentItem.method_7922().substring(15).compareToIgnoreCase(nextItem.method_7922().substring(15))
		).collect(Collectors.toList());

		// sort blocks then add them to items
		inventorySorted.addAll(blocksList.stream().sorted((currentBlock,nextBlock) ->
				currentBlock.method_7922().substring(16).compareToIgnoreCase(nextBlock.method_7922().substring(16))
		).toList());
		return inventorySorted;
	}

	/**
	 * Map items must have equal field_49646 components and firework items equal field_49616
	 * components. Any other pair merges only when their whole method_57353 component maps are
	 * equal.
	 */
	private boolean checkItemNBT(class_1799 currentStack, class_1799 nextStack,class_1937 world){
		// check if same map id
		if (currentStack.method_7909() instanceof class_1806 && nextStack.method_7909() instanceof class_1806){
			if (!currentStack.method_57353().method_57829(class_9334.field_49646).equals(nextStack.method_57353().method_57829(class_9334.field_49646))){
				return false;
			}
		}
		// check if same firework stack id (for power level)
		if (currentStack.method_7909() instanceof class_1781 && nextStack.method_7909() instanceof class_1781){
			if(!currentStack.method_57353().method_57829(class_9334.field_49616).equals(nextStack.method_57353().method_57829(class_9334.field_49616))){
				return false;
			}
		}

		// add other specific stack rules here if necessary
		return currentStack.method_57353().equals(nextStack.method_57353()); // keep renamed, enchanted... stacks apart
	}
}

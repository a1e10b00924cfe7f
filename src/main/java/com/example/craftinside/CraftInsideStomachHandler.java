package com.example.craftinside;

import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server-side helpers that change stomach state and sync it to the owning player.
 */
public class CraftInsideStomachHandler {

    /**
     * The craftable list is recomputed on every sync, so the client always gets it current.
     */
    public static void sendSync(ServerPlayer player) {
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            List<CraftableEntry> craftable = CraftInsideRecipeHelper.findCraftable(player, stomach);
            CraftInsideNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new StomachSyncPacket(stomach.getContents(), craftable)
            );
        });
    }

    /**
     * Remove one or more items from the player's stomach and spawn them in the world.
     */
    public static void removeItem(ServerPlayer player, Item item, int count) {
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            // An item is spawned only when the stomach actually removed it; the sync is sent
            // either way.
            if (stomach.removeItem(item, count)) {
                ItemEntity drop = player.m_36176_(new ItemStack(item, count), false);
                if (drop != null) {
                    // Pickup delay of 20 ticks stops the player from instantly re-collecting the
                    // drop.
                    drop.m_32010_(20);
                }
                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12019_,
                    SoundSource.PLAYERS, 0.5f, 0.8f);
            }
            sendSync(player);
        });
    }

    /**
     * Consume ingredients from stomach and start the crafting timer.
     * Re-validates against current stomach contents before deducting anything.
     */
    public static void craft(ServerPlayer player, Item resultItem, int resultCount, int craftTicks, Map<Item, Integer> ingredients) {
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            // Requests made while busy are dropped, so one craft runs at a time.
            if (stomach.isCrafting() || stomach.isEating()) {
                // Already busy — ignore duplicate or premature craft request
                return;
            }
            // Verify the request matches a recipe currently craftable from the stomach
            boolean matchesRecipe = false;
            // The client's request must exactly match a freshly computed entry: result item, count
            // and ingredient counts.
            for (CraftableEntry candidate : CraftInsideRecipeHelper.findCraftable(player, stomach)) {
                if (candidate.resultItem == resultItem
                        && candidate.resultCount == resultCount
                        && candidate.ingredients.equals(ingredients)) {
                    matchesRecipe = true;
                    break;
                }
            }
            if (!matchesRecipe) {
                return;
            }
            // Verify player still has all ingredients
            Map<Item, Integer> contents = stomach.getContents();
            for (Map.Entry<Item, Integer> entry : ingredients.entrySet()) {
                Integer have = contents.get(entry.getKey());
                if (have == null || have < entry.getValue()) {
                    return; // silently ignore stale/exploit attempt
                }
            }
            // Consume ingredients
            for (Map.Entry<Item, Integer> entry : ingredients.entrySet()) {
                // All counts are checked before any removal, so a failed check never leaves the
                // stomach partly consumed.
                stomach.removeItem(entry.getKey(), entry.getValue());
            }
            // Calculate total ingredients and compute craft time
            int totalIngredients = 0;
            for (int count : ingredients.values()) {
                totalIngredients += count;
            }
            boolean hasCraftHat = player.m_6844_(EquipmentSlot.HEAD).m_41720_() == CraftInside.CRAFT_HAT.get();
            // Craft time is recomputed on the server; the craftTicks argument is never used.
            final int finalCraftTicks = stomach.getCraftTicks(totalIngredients, hasCraftHat);

            stomach.startCrafting(resultItem, resultCount, finalCraftTicks);
            sendSync(player);
            // Total and remaining are equal because the craft has just started.
            CraftInsideNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new CraftSyncPacket(finalCraftTicks, finalCraftTicks)
            );
        });
    }
}

/*
 * Contract for a per-player stomach: item counts, a timed crafting job, eating a held stack or
 * oneself, two mastery values, vacuuming with a hand, and saving to and loading from a
 * CompoundTag. The tick methods each take the ServerPlayer whose state is advanced.
 */
package com.example.craftinside;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IStomach {
    void addItem(Item item, int count);

    boolean removeItem(Item item, int count);

    Map<Item, Integer> getContents();

    boolean isCrafting();

    void startCrafting(Item item, int count, int ticks);

    void tickCrafting(ServerPlayer player);

    int getCraftingTicksRemaining();

    int getCraftingTicksTotal();

    boolean isEating();

    ItemStack getEatingItem();

    void startEating(ItemStack stack, int slot);

    void cancelEating();

    void tickEating(ServerPlayer player);

    boolean isEatingSelf();

    void startEatingSelf();

    void cancelEatingSelf();

    void tickEatingSelf(ServerPlayer player);

    float getMastery();

    void setMastery(float mastery);

    int getEatTicks();

    float getCraftMastery();

    void setCraftMastery(float craftMastery);

    void gainCraftMasteryFromCraftick();

    /**
     * Crafting duration in ticks, derived from the item count and whether the Craft Hat is worn.
     */
    int getCraftTicks(int itemCount, boolean craftHatEquipped);

    boolean isVacuuming();

    void startVacuuming(InteractionHand hand);

    void stopVacuuming();

    void tickVacuuming(ServerPlayer player);

    /**
     * Paired with deserializeNBT, which must read back the tag this produces.
     */
    CompoundTag serializeNBT();

    void deserializeNBT(CompoundTag tag);
}

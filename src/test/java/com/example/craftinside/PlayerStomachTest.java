/*
 * Checks the stomach capability over a player's life: only players have one, and its contents,
 * mastery and crafting progress survive a rejoin. Entries with unknown item ids are dropped when
 * the stomach is loaded from NBT. On death the contents drop into the world but mastery is kept,
 * unless f_46133_ is set or the respawn is the true case. The craft hat's equip swap, armour,
 * tooltip and head slot are checked too. The fill helper gives every test the same starting
 * stomach, and the dropped helper reads the results back from ItemEntity stacks near the player.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.Host;

class PlayerStomachTest {
    /**
     * 70 cobblestone is more than one 64 stack, so the death test can check how the contents are
     * split when dropped.
     */
    private static IStomach fill(ServerPlayer player) {
        IStomach stomach = TestGame.stomach(player);
        stomach.addItem(Items.COBBLESTONE, 70);
        stomach.addItem(Items.STICK, 3);
        stomach.setMastery(1.5F);
        stomach.setCraftMastery(2.0F);
        return stomach;
    }

    /**
     * Returns one count per nearby ItemEntity holding the item, so a split drop shows up as
     * several entries.
     */
    private static List<Integer> dropped(Host game, Item item) {
        return game.server.overworld().m_45976_(ItemEntity.class, game.player().m_20191_().m_82400_(10)).stream()
            .map(ItemEntity::m_32055_).filter(s -> s.m_41720_() == item).map(ItemStack::m_41613_).toList();
    }

    @Test
    void onlyPlayersHaveAStomachAndItIsSavedWithThem() {
        Host game = TestGame.boot();
        assertFalse(EntityType.PIG.m_20615_(game.server.overworld()).getCapability(CraftInsideCapabilities.STOMACH).isPresent());
        // The craft takes 50 ticks; 10 pass before the rejoin, so 40 should remain on the loaded
        // stomach, and 40 more ticks finish it with a single drop of 4 torches.
        fill(game.player()).startCrafting(Items.TORCH, 4, 50);
        game.tick(10);
        IStomach loaded = TestGame.stomach(game.server.rejoin(game.player()));
        assertEquals(Map.of(Items.COBBLESTONE, 70, Items.STICK, 3), loaded.getContents());
        // The key order is checked separately from the map, because Map.of equality ignores order:
        // insertion order must survive the save and load.
        assertEquals(List.of(Items.COBBLESTONE, Items.STICK), List.copyOf(loaded.getContents().keySet()));
        assertEquals(1.5F, loaded.getMastery());
        assertEquals(2.0F, loaded.getCraftMastery());
        assertEquals(40, loaded.getCraftingTicksRemaining());
        game.tick(40);
        assertFalse(loaded.isCrafting());
        assertEquals(List.of(4), dropped(game, Items.TORCH));
    }

    @Test
    void unknownItemIdsAreDroppedOnLoad() {
        Host game = TestGame.boot();
        CompoundTag tag = fill(game.player()).serializeNBT();
        // The first entry of the Items list of compound tags gets an id that names no item.
        tag.m_128437_("Items", 10).m_128728_(0).m_128359_("Item", "minecraft:no_such_item");
        IStomach loaded = new Stomach();
        loaded.deserializeNBT(tag);
        // The bad entry is skipped rather than failing the load; the remaining stick entry and the
        // craft mastery are still read.
        assertEquals(Map.of(Items.STICK, 3), loaded.getContents());
        assertEquals(2.0F, loaded.getCraftMastery());
    }

    @Test
    void deathDropsTheContentsAndRespawnKeepsOnlyMastery() {
        Host game = TestGame.boot();
        fill(game.player());
        game.player().m_6074_();
        // The 70 cobblestone drop as one stack of 64 and one of 6 (70 - 64).
        assertEquals(List.of(64, 6), dropped(game, Items.COBBLESTONE));
        assertEquals(List.of(3), dropped(game, Items.STICK));
        IStomach respawned = TestGame.stomach(game.server.respawn(game.player(), false));
        assertTrue(respawned.getContents().isEmpty());
        assertEquals(1.5F, respawned.getMastery());
        assertEquals(2.0F, respawned.getCraftMastery());
    }

    @Test
    void keepInventoryOrComingBackFromTheEndKeepsEverything() {
        Host game = TestGame.boot();
        // With f_46133_ set, the death drops nothing and respawn(false) keeps all 70 cobblestone.
        game.server.getGameRules().getRule(GameRules.f_46133_).set(true);
        fill(game.player());
        game.player().m_6074_();
        assertEquals(List.of(), dropped(game, Items.COBBLESTONE));
        assertEquals(70, TestGame.stomach(game.server.respawn(game.player(), false)).getContents().get(Items.COBBLESTONE));
        game.server.getGameRules().getRule(GameRules.f_46133_).set(false);
        // With the rule turned off again, respawn(true) still keeps the contents along with the
        // mastery.
        IStomach back = TestGame.stomach(game.server.respawn(game.player(), true));
        assertEquals(70, back.getContents().get(Items.COBBLESTONE));
        assertEquals(1.5F, back.getMastery());
    }

    @Test
    void craftHatIsWornOnTheHeadForOneArmour() {
        Host game = TestGame.boot();
        ServerPlayer player = game.player();
        Item hat = CraftInside.CRAFT_HAT.get();
        player.m_150109_().m_6836_(0, new ItemStack(hat));
        // The hopper is already worn, so using the hat swaps them: the hat ends up on the head and
        // the hopper in the stack read by m_21205_. The armour value goes from 0 to 1.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(CraftInside.SUCKING_HOPPER.get()));
        assertEquals(0, player.getArmorValue());
        game.client.f_91066_.f_92095_.press();
        game.tick(2);
        game.client.f_91066_.f_92095_.release();
        assertEquals(hat, player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertEquals(CraftInside.SUCKING_HOPPER.get(), player.m_21205_().m_41720_());
        assertEquals(1, player.getArmorValue());
        List<net.minecraft.network.chat.Component> tooltip = new java.util.ArrayList<>();
        hat.m_7373_(new ItemStack(hat), player.m_9236_(), tooltip, TooltipFlag.NORMAL);
        assertEquals("Crafts from the stomach 1.3x faster while worn", tooltip.get(0).getString());
        // All four items report HEAD as their equipment slot.
        for (var item : List.of(CraftInside.CRAFT_HAT, CraftInside.SUCKING_HOPPER, CraftInside.DIAMOND_SUCKING_HOPPER, CraftInside.NETHERITE_SUCKING_HOPPER)) {
            assertEquals(EquipmentSlot.HEAD, LivingEntity.getEquipmentSlotForItem(new ItemStack(item.get())));
        }
    }
}

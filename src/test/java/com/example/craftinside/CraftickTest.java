/*
 * Tests the craftick pet on a booted game. The tests cover taming and seating by interaction,
 * fetching only the owner's tossed items, crafting from remembered items, owner-only commands,
 * handing items back on a sneak interaction, drops on death, fire damage and the spawn egg.
 * Remembered items are injected by saving a pet, editing its tag and loading it back, so no
 * feeding steps are needed. Drops are read as the item entities in a box around the player.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.Host;

class CraftickTest {
    private static CraftickEntity craftick(Host game, double x, double z) {
        // The new pet is placed at height 0 with zero yaw and pitch, then added to the overworld.
        CraftickEntity pet = CraftInsideEntities.CRAFTICK.get().m_20615_(game.server.overworld());
        pet.m_7678_(x, 0, z, 0, 0);
        game.server.overworld().m_7967_(pet);
        return pet;
    }

    /** A craftick owned by the game's player that remembers the given items, through its saved data. */
    private static CraftickEntity remembering(Host game, Object... itemsAndCounts) {
        CraftickEntity pet = craftick(game, 2, 2);
        ListTag list = new ListTag();
        // The arguments alternate item and count, so (OAK_PLANKS, 5, COAL, 1) makes two entries;
        // an odd count of arguments fails at i + 1.
        for (int i = 0; i < itemsAndCounts.length; i += 2) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Item", net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey((Item) itemsAndCounts[i]).toString());
            entry.m_128405_("Count", (Integer) itemsAndCounts[i + 1]);
            list.add(entry);
        }
        // The pet's full saved tag is taken first, so only the remembered list and the owner
        // change before it is reloaded.
        CompoundTag tag = pet.save(new CompoundTag());
        tag.m_128365_("RememberedItems", list);
        tag.putUUID("Owner", game.player().m_20148_());
        pet.load(tag);
        return pet;
    }

    private static List<ItemStack> drops(Host game) {
        return game.server.overworld().m_45976_(ItemEntity.class, game.player().m_20191_().m_82400_(30)).stream()
            .map(ItemEntity::m_32055_).toList();
    }

    @Test
    void tamedCraftickFetchesOwnerTossesAndCraftsWhileSitting() {
        Host game = TestGame.boot();
        ServerPlayer player = game.player();
        CraftickEntity pet = craftick(game, 2, 3);
        player.interactOn(pet, InteractionHand.MAIN_HAND);
        player.interactOn(pet, InteractionHand.OFF_HAND);
        assertTrue(pet.m_21830_(player) && pet.m_21824_() && pet.m_21827_());
        game.tick(1);
        player.interactOn(pet, InteractionHand.MAIN_HAND);
        // After one tick, a further main-hand interaction stands the pet up again.
        assertFalse(pet.m_21827_());

        ServerPlayer other = new ServerPlayer(game.server, game.server.overworld(), "Other");
        game.server.overworld().m_7967_(other);
        other.m_150109_().m_6836_(0, new ItemStack(Items.STICK, 3));
        other.dropSelected(true);
        ItemEntity stray = new ItemEntity(game.server.overworld(), 1, 0, 2, new ItemStack(Items.COAL));
        game.server.overworld().m_7967_(stray);
        player.m_150109_().m_6836_(0, new ItemStack(Items.OAK_PLANKS, 4));
        player.dropSelected(true);
        game.tick(100);
        // The other player's sticks and the stray coal stay on the ground, while the owner's four
        // planks are gone after 100 ticks.
        assertEquals(List.of(Items.STICK, Items.COAL), drops(game).stream().map(ItemStack::m_41720_).toList());

        player.interactOn(pet, InteractionHand.MAIN_HAND);
        game.tick(100);
        assertFalse(pet.m_21827_());
        // Seating the pet again lets it craft from the fetched planks; 100 ticks later it is
        // standing and the four-plank recipe's result lies among the drops.
        assertTrue(drops(game).stream().anyMatch(s -> s.m_41720_() == Items.f_41960_));
    }

    @Test
    void craftsTheRecipeUsingTheMostItemsAndStaysSeatedWithNone() {
        Host game = TestGame.boot();
        // Five planks, one coal and one stick: the four-plank recipe uses more items than sticks
        // or a torch (two each), so its result is the only drop.
        CraftickEntity pet = remembering(game, Items.OAK_PLANKS, 5, Items.COAL, 1, Items.STICK, 1);
        game.player().interactOn(pet, InteractionHand.MAIN_HAND);
        game.tick(100);
        assertEquals(List.of(Items.f_41960_), drops(game).stream().map(ItemStack::m_41720_).toList());
        CraftickEntity idle = remembering(game, Items.COAL, 1);
        game.player().interactOn(idle, InteractionHand.MAIN_HAND);
        game.tick(100);
        // Coal alone fits no recipe, so the pet stays seated.
        assertTrue(idle.m_21827_());
    }

    @Test
    void onlyTheOwnerCommandsAndSneakingGetsEverythingBack() {
        Host game = TestGame.boot();
        CraftickEntity pet = remembering(game, Items.OAK_PLANKS, 150);
        ServerPlayer other = new ServerPlayer(game.server, game.server.overworld(), "Other");
        other.interactOn(pet, InteractionHand.MAIN_HAND);
        // A stranger's interaction neither seats the pet nor makes that player its owner.
        assertFalse(pet.m_21827_() || pet.m_21830_(other));
        game.tick(1);
        game.player().setShiftKeyDown(true);
        game.player().interactOn(pet, InteractionHand.MAIN_HAND);
        // 150 remembered planks come back as 64 + 64 + 22, split at the maximum stack of 64.
        assertEquals(List.of(64, 64, 22), drops(game).stream().map(ItemStack::m_41613_).toList());
        assertFalse(pet.m_21827_());
    }

    @Test
    void savedItemsDropOnDeathInMaxStacksAndFireHurtsSixfold() {
        Host game = TestGame.boot();
        CraftickEntity saved = remembering(game, Items.STICK, 70);
        CraftickEntity loaded = craftick(game, 2, 2);
        // The remembered items must survive a save and a load; the original pet is then removed so
        // that only the loaded pet's drops count.
        loaded.load(saved.save(new CompoundTag()));
        saved.m_146870_();
        loaded.m_6469_(game.server.overworld().damageSources().inFire(), 1.0F);
        // A 1-point fire hit taken six times over leaves 4 health, which points to a starting
        // health of 10.
        assertEquals(4.0F, loaded.m_21223_());
        loaded.m_6074_();
        // 70 sticks drop as a stack of 64 and a stack of 6.
        assertEquals(List.of(64, 6), drops(game).stream().map(ItemStack::m_41613_).toList());
    }

    @Test
    void spawnEggSpawnsOne() {
        Host game = TestGame.boot();
        game.player().m_150109_().m_6836_(0, new ItemStack(CraftInside.CRAFTICK_SPAWN_EGG.get(), 2));
        game.player().useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, -1, 3));
        var pets = game.server.overworld().m_45976_(CraftickEntity.class, game.player().m_20191_().m_82400_(5));
        assertEquals(1, pets.size());
        // Used on the block at z 3, the egg spawns the pet at that block's centre, z 3.5.
        assertEquals(3.5, pets.get(0).m_20189_());
        // Only one of the two eggs is used up.
        assertEquals(1, game.player().m_150109_().m_8020_(0).m_41613_());
    }
}

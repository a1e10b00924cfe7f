/*
 * Tests the eat key end to end in a booted test game: items taken from the selected slot into the
 * stomach, mastery gains, overlay text, sounds and crumb particles, the self-bite on an empty
 * hand, and cancelled tosses. Most tests seed slot 0, press CraftInsideKeybinds.EAT_KEY through
 * the eat helper, advance ticks, then read state back through TestGame.stomach, the client and the
 * server world. The eat helper leaves the key held, so every test that calls it releases the key
 * itself. biteRules calls CraftInsideEatHandler and tickEating directly, without the key or game
 * ticks.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.craftinside.client.CraftInsideKeybinds;
import com.example.craftinside.client.CraftInsideTintedItemParticle;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.fml.Host;

class EatingTest {
    /** Puts the stack in the selected hotbar slot and holds the eat key for the given ticks. */
    private static Host eat(Item item, int count, int ticks) {
        Host game = TestGame.boot();
        game.client.f_91074_.m_150109_().m_6836_(0, new ItemStack(item, count));
        CraftInsideKeybinds.EAT_KEY.press();
        // Tick counts are chosen against the default bite length of 32 ticks checked in biteRules:
        // 33 ticks finish one bite, while 10 or 20 ticks leave it unfinished.
        game.tick(ticks);
        return game;
    }

    private static Inventory inventory(Host game) {
        return game.client.f_91074_.m_150109_();
    }

    private static long sounds(Host game, String id) {
        // Only the path of the sound location is compared, so "entity.generic.eat" matches
        // whatever namespace the sound has.
        return game.client.m_91106_().played.stream().filter(s -> s.getLocation().getPath().equals(id)).count();
    }

    @Test
    void eachBiteStoresOneItemWhileTheKeyIsHeld() {
        // 33 ticks with 3 planks give exactly one finished bite, so one plank moves into the
        // stomach and two stay in the slot.
        Host game = eat(Items.OAK_PLANKS, 3, 33);
        IStomach stomach = TestGame.stomach(game.player());
        assertEquals(2, inventory(game).m_8020_(0).m_41613_());
        assertEquals(1, stomach.getContents().get(Items.OAK_PLANKS));
        // Mastery starts at 1F, the value biteRules restores, so one bite adds 0.001.
        assertEquals(1.001F, stomach.getMastery(), 1e-6);
        assertEquals("Ate Oak Planks (1 in stomach)", game.client.gui.overlayMessage.getString());
        assertTrue(game.player().m_8960_().isDone(game.server.m_129889_().m_136041_(CraftInsideAdvancements.FIRST_BITE)));
        // A single bite plays the generic eat sound 8 times.
        assertEquals(8, sounds(game, "entity.generic.eat"));

        List<Particle> particles = game.client.f_91061_.getParticles();
        // The list is cleared and then ticks are advanced until a new burst appears, so the count
        // of 12 covers one burst rather than everything spawned since the bite began.
        particles.clear();
        while (particles.isEmpty()) game.tick(1);
        assertEquals(12, particles.size());
        assertTrue(particles.stream().allMatch(p -> p instanceof CraftInsideTintedItemParticle t
            && t.getSprite().name().toString().equals("minecraft:block/oak_planks")));

        // The key is still held, so 32 more ticks finish a second bite: the slot falls from 2 to 1
        // and the stomach count rises from 1 to 2.
        game.tick(32);
        assertEquals(1, inventory(game).m_8020_(0).m_41613_());
        assertEquals(2, stomach.getContents().get(Items.OAK_PLANKS));
        CraftInsideKeybinds.EAT_KEY.release();
    }

    @Test
    void releasingTheKeyOrChangingSlotTakesNothing() {
        // Each hold is only 20 ticks, under the 32 needed. Together they make 40, so the final
        // assertion that all 3 planks remain shows progress is not carried over a release or a
        // change of f_35977_.
        Host game = eat(Items.OAK_PLANKS, 3, 20);
        CraftInsideKeybinds.EAT_KEY.release();
        game.tick(40);
        CraftInsideKeybinds.EAT_KEY.press();
        game.tick(20);
        inventory(game).f_35977_ = 1;
        game.tick(40);
        CraftInsideKeybinds.EAT_KEY.release();
        assertEquals(3, inventory(game).m_8020_(0).m_41613_());
        assertTrue(TestGame.stomach(game.player()).getContents().isEmpty());
        assertFalse(TestGame.stomach(game.player()).isEating());
    }

    @Test
    void craftickAndCraftingTableAreNotStored() {
        // A Craftick is not stored. Its bite raises craft mastery by 0.1, from 1.0 to 1.1, and
        // sets its own overlay message.
        Host game = eat(CraftInside.CRAFTICK.get(), 1, 33);
        CraftInsideKeybinds.EAT_KEY.release();
        IStomach stomach = TestGame.stomach(game.player());
        assertEquals(1.1F, stomach.getCraftMastery(), 1e-6);
        assertEquals("Ate a Craftick: crafting mastery up!", game.client.gui.overlayMessage.getString());

        game.tick(2);
        // Eating Items.f_41960_ also stores nothing: the overlay message and a single
        // CraftickEntity within 3 blocks of the player, passing both checks against the player,
        // show the bite turned it into a pet.
        inventory(game).m_6836_(0, new ItemStack(Items.f_41960_));
        CraftInsideKeybinds.EAT_KEY.press();
        game.tick(33);
        CraftInsideKeybinds.EAT_KEY.release();
        assertEquals("The crafting table came back up as a Craftick!", game.client.gui.overlayMessage.getString());
        List<CraftickEntity> pets = game.server.overworld().m_45976_(CraftickEntity.class, game.player().m_20191_().m_82400_(3));
        assertEquals(1, pets.size());
        assertTrue(pets.get(0).m_21830_(game.player()) && pets.get(0).m_21824_());
        assertTrue(stomach.getContents().isEmpty());

        game.tick(2);
        inventory(game).m_6836_(0, new ItemStack(CraftInside.CRAFTICK.get()));
        // Here the Craftick is consumed through the client key f_92095_ instead of the eat key; 34
        // ticks later the slot is empty and craft mastery has risen by another 0.1, to 1.2.
        game.client.f_91066_.f_92095_.press();
        game.tick(34);
        game.client.f_91066_.f_92095_.release();
        assertTrue(inventory(game).m_8020_(0).m_41619_());
        assertEquals(1.2F, stomach.getCraftMastery(), 1e-6);
    }

    @Test
    void anEmptySlotBitesTheOwnHandUntilRelease() {
        // The single stick is eaten in the first 33 ticks, so from then on the held key bites the
        // player's own hand.
        Host game = eat(Items.STICK, 1, 33);
        assertEquals(20.0F, game.player().m_21223_());
        game.tick(10);
        // The value from m_21223_ drops by one in each of the next two 10-tick spans, with damage
        // type craftinside.self_bite. After the release it stays at 18 over 30 ticks.
        assertEquals(19.0F, game.player().m_21223_());
        assertEquals("craftinside.self_bite", game.player().getLastDamageSource().type().msgId());
        game.tick(10);
        assertEquals(18.0F, game.player().m_21223_());
        CraftInsideKeybinds.EAT_KEY.release();
        game.tick(30);
        assertEquals(18.0F, game.player().m_21223_());
    }

    @Test
    void tossingTheItemBeingEatenIsCancelled() {
        Host game = eat(Items.OAK_PLANKS, 3, 10);
        // Pressing the drop key 10 ticks into a bite stops eating and keeps all 3 planks; no
        // ItemEntity appears within 5 blocks.
        game.client.f_91066_.keyDrop.press();
        game.tick(2);
        CraftInsideKeybinds.EAT_KEY.release();
        assertFalse(TestGame.stomach(game.player()).isEating());
        assertEquals(3, inventory(game).m_8020_(0).m_41613_());
        assertTrue(game.server.overworld().m_45976_(ItemEntity.class, game.player().m_20191_().m_82400_(5)).isEmpty());
    }

    @Test
    void aCancelledTossIsDroppedWhenTheInventoryIsFull() {
        Host game = eat(Items.STICK, 64, 10);
        CraftInsideKeybinds.EAT_KEY.release();
        // Slots 1 to 35 are filled with full stacks, on top of the 64 sticks in slot 0, so a
        // cancelled toss has no slot to go back into.
        for (int slot = 1; slot < 36; slot++) inventory(game).m_6836_(slot, new ItemStack(Items.STICK, 64));
        var player = game.player();
        ItemEntity tossed = new ItemEntity(player.m_9236_(), 0, 0, 0, new ItemStack(Items.STICK, 5));
        // MinecraftForge.EVENT_BUS.post returns true when the event is cancelled. The tossed
        // entity is made at 0, 0, 0, yet a single 5-stick drop is expected within 2 blocks of the
        // player.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ItemTossEvent(tossed, player)));
        List<ItemEntity> dropped = game.server.overworld().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(2));
        assertEquals(1, dropped.size());
        assertEquals(5, dropped.get(0).m_32055_().m_41613_());
    }

    @Test
    void biteRules() {
        Host game = TestGame.boot();
        var player = game.player();
        IStomach stomach = TestGame.stomach(player);
        assertEquals(32, stomach.getEatTicks());
        stomach.setMastery(1.5F);
        // Bite length shrinks as mastery grows: 32 / 1.5 = 21.3 gives 21, and 32 / 100 = 0.32
        // still gives 1, so the tick count never drops below 1 here.
        assertEquals(21, stomach.getEatTicks());
        stomach.setMastery(100F);
        assertEquals(1, stomach.getEatTicks());
        stomach.setMastery(1F);

        // Slots 9 and -1 are refused, so neither eating state starts; slot 8 is accepted further
        // down.
        CraftInsideEatHandler.beginEat(player, 9);
        CraftInsideEatHandler.beginEat(player, -1);
        assertFalse(stomach.isEating() || stomach.isEatingSelf());

        // The slot is read again when the bite completes: a swapped item is not taken.
        player.m_150109_().m_6836_(8, new ItemStack(Items.OAK_PLANKS, 2));
        CraftInsideEatHandler.beginEat(player, 8);
        assertTrue(stomach.isEating());
        player.m_150109_().m_6836_(8, new ItemStack(Items.STICK, 2));
        // 32 direct calls to tickEating, at mastery 1F, finish one bite without advancing game
        // ticks.
        for (int i = 0; i < 32; i++) stomach.tickEating(player);
        assertTrue(stomach.getContents().isEmpty());
        assertEquals(2, player.m_150109_().m_8020_(8).m_41613_());
    }
}

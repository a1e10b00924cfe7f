/*
 * Drives the mod's sucking hoppers through a booted TestGame. Each test gets a Host from vacuum(),
 * which sets the player's pitch, puts a hopper in slot 0 and presses the client use key. The test
 * then spawns items, mobs or blocks, advances ticks, and checks the player's stomach contents, the
 * world, and the client's sounds and render state. The tests compare tiers: the plain hopper
 * should pull only items in front of the player, the diamond one should also pull mobs, and the
 * netherite one should also break blocks. The key stays held until release(), which the Minecraft
 * stub turns into a stopUsingItem on the server.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import com.example.craftinside.client.CraftInsideVacuumClientHandler;
import com.example.craftinside.client.HopperVacuumLoopSoundInstance;

import net.minecraft.client.CameraType;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.Host;

class VacuumTest {
    /** Holds the use key with the hopper in the main hand, looking along +Z (or straight up). */
    private static Host vacuum(Supplier<Item> hopper, float pitch) {
        Host game = TestGame.boot();
        game.player().m_146926_(pitch);
        // Slot 0 is the main-hand slot that later tests overwrite to switch tiers while the key
        // stays held; the off hand is slot 40, as the comment further down shows.
        game.client.f_91074_.m_150109_().m_6836_(0, new ItemStack(hopper.get()));
        // press() both queues one click and holds the key down. The click makes the next client
        // tick call useItem on the server, hand by hand, and the held state lets a later release()
        // send stopUsingItem.
        game.client.f_91066_.f_92095_.press();
        return game;
    }

    private static <T extends Entity> T spawn(Host game, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        game.server.overworld().m_7967_(entity);
        return entity;
    }

    /**
     * Puts the stack at x 0, y 0 and the given z, so with the player looking along +Z a positive z
     * lies ahead and a negative z behind.
     */
    private static ItemEntity item(Host game, Item item, int count, double z) {
        return spawn(game, new ItemEntity(game.server.overworld(), 0, 0, 0, new ItemStack(item, count)), 0, 0, z);
    }

    /**
     * Absent items default to 0, so checking something never stored compares against zero instead
     * of failing on null.
     */
    private static int stored(Host game, Item item) {
        return TestGame.stomach(game.player()).getContents().getOrDefault(item, 0);
    }

    @Test
    void itemsInTheConeArePulledInAndStored() {
        Host game = vacuum(CraftInside.SUCKING_HOPPER, 0);
        // Cobblestone 10 ahead is the target. The stick 10 behind is outside the cone and the coal
        // 25 ahead is expected to be out of reach, so both must remain.
        ItemEntity ahead = item(game, Items.COBBLESTONE, 3, 10);
        ItemEntity behind = item(game, Items.STICK, 1, -10);
        ItemEntity far = item(game, Items.COAL, 1, 25);
        game.tick(3);
        assertTrue(CraftInsideVacuumClientHandler.isVacuuming(game.player().m_19879_()));
        assertFalse(game.client.f_91066_.m_231830_().m_231551_());
        assertTrue(game.client.m_91106_().played.stream().anyMatch(s -> s.getLocation().getPath().equals("hopper_vacuum_start")));
        game.tick(30);
        assertEquals(3, stored(game, Items.COBBLESTONE));
        // The same check must hold for behind and far but not for ahead, so only the entity in the
        // cone was taken.
        assertTrue(behind.m_6084_() && far.m_6084_() && !ahead.m_6084_());

        // The torch is caught for 3 ticks before the player's m_146922_ value is set to 180; both
        // torches must still be stored, so a pull already under way is expected to finish.
        item(game, Items.TORCH, 2, 12);
        game.tick(3);
        game.player().m_146922_(180);
        game.tick(30);
        assertEquals(2, stored(game, Items.TORCH));

        game.player().m_146922_(0);
        // Coal at z 15 is mid-pull after 3 ticks, as isNoGravity shows. Releasing the key must
        // give it gravity back within 2 ticks instead of leaving it floating.
        ItemEntity inFlight = item(game, Items.COAL, 1, 15);
        game.tick(3);
        assertTrue(inFlight.isNoGravity());
        game.client.f_91066_.f_92095_.release();
        game.tick(2);
        assertFalse(inFlight.isNoGravity());
        assertFalse(TestGame.stomach(game.player()).isVacuuming());
        assertTrue(game.client.f_91066_.m_231830_().m_231551_());
    }

    @Test
    void diamondPullsMobsAndKeepsTheirDropsOutOfTheWorld() {
        Host game = vacuum(CraftInside.DIAMOND_SUCKING_HOPPER, 0);
        var level = game.server.overworld();
        // The pig at z 8 is the mob to pull. The other ServerPlayer at z 6 and the WitherBoss at z
        // 10 share the cone, and the final checks expect both still at their spawn z.
        Entity pig = spawn(game, EntityType.PIG.m_20615_(level), 0, 0, 8);
        Entity other = spawn(game, new ServerPlayer(game.server, level, "Other"), 1, 0, 6);
        WitherBoss wither = spawn(game, EntityType.WITHER.m_20615_(level), -1, 0, 10);
        // This block lies between the player and the pig and must be unchanged after 40 ticks,
        // since only the netherite tier breaks blocks.
        level.m_46597_(new BlockPos(0, 1, 4), Blocks.f_50493_.m_49966_());
        game.tick(40);
        assertEquals(Blocks.f_50493_, level.m_8055_(new BlockPos(0, 1, 4)).m_60734_());
        assertFalse(pig.m_6084_());
        // The pig's drops must end up in the stomach: at least one porkchop is stored and no
        // ItemEntity is found in the box around the player.
        assertTrue(stored(game, Items.PORKCHOP) >= 1);
        assertTrue(level.m_45976_(ItemEntity.class, game.player().m_20191_().m_82400_(20)).isEmpty());
        assertEquals(6, other.m_20189_(), 0.01);
        assertEquals(10, wither.m_20189_(), 0.01);
        game.client.f_91066_.f_92095_.release();
    }

    @Test
    void onlyDiamondAndNetheritePullMobs() {
        Host game = vacuum(CraftInside.SUCKING_HOPPER, 0);
        Entity pig = spawn(game, EntityType.PIG.m_20615_(game.server.overworld()), 0, 0, 8);
        game.tick(20);
        assertTrue(pig.m_6084_());
        assertEquals(8, pig.m_20189_(), 0.01);
        // Swapping slot 0 to the diamond hopper while the key is still held changes tier without a
        // new press: within 3 ticks the pig floats and is nearer than z 8.
        game.client.f_91074_.m_150109_().m_6836_(0, new ItemStack(CraftInside.DIAMOND_SUCKING_HOPPER.get()));
        game.tick(3);
        assertTrue(pig.isNoGravity() && pig.m_20189_() < 8);
        game.client.f_91074_.m_150109_().m_6836_(0, new ItemStack(CraftInside.SUCKING_HOPPER.get()));
        game.tick(1);
        assertFalse(pig.isNoGravity());
        // With the main hand scrolled to a torch, the diamond hopper in the off hand takes over.
        game.client.f_91074_.m_150109_().m_6836_(40, new ItemStack(CraftInside.DIAMOND_SUCKING_HOPPER.get()));
        game.client.f_91074_.m_150109_().m_6836_(0, new ItemStack(Items.TORCH));
        game.tick(40);
        assertFalse(pig.m_6084_());
        game.client.f_91066_.f_92095_.release();
    }

    @Test
    void netheriteBreaksNineNearestBlocksATickAndPullsTheirSilkTouchDrops() {
        Host game = vacuum(CraftInside.NETHERITE_SUCKING_HOPPER, -90);
        var level = game.server.overworld();
        level.m_46597_(new BlockPos(0, 3, 0), Blocks.STONE.m_49966_());
        // Pitch -90 aims the cone up this column: stone at y 3, eleven blocks at y 4 to 14, and
        // bedrock beside the column at y 4.
        for (int y = 4; y <= 14; y++) level.m_46597_(new BlockPos(0, y, 0), Blocks.f_50493_.m_49966_());
        level.m_46597_(new BlockPos(1, 4, 0), Blocks.BEDROCK.m_49966_());
        // By 2 ticks y 11 is cleared but y 12 is not. The nine nearest are the stone at y 3 and
        // the blocks at y 4 to 11, so the bedrock is not counted among them.
        game.tick(2);
        assertTrue(level.m_8055_(new BlockPos(0, 11, 0)).m_60795_());
        assertFalse(level.m_8055_(new BlockPos(0, 12, 0)).m_60795_());
        // One more tick clears y 12 and 13 but not y 14, which is never broken, so the ten column
        // blocks at y 4 to 13 match the count of 10 checked below.
        game.tick(1);
        assertTrue(level.m_8055_(new BlockPos(0, 13, 0)).m_60795_());
        assertFalse(level.m_8055_(new BlockPos(0, 14, 0)).m_60795_());
        assertEquals(Blocks.BEDROCK, level.m_8055_(new BlockPos(1, 4, 0)).m_60734_());
        game.tick(30);
        // The stone is stored as stone, which is how the silk-touch drops of the test name show up
        // here.
        assertEquals(1, stored(game, Items.STONE));
        assertEquals(10, stored(game, Items.DIRT));
        game.client.f_91066_.f_92095_.release();
    }

    @Test
    void netheriteBreaksNothingInAdventureMode() {
        Host game = vacuum(CraftInside.NETHERITE_SUCKING_HOPPER, -90);
        game.player().f_8941_.changeGameModeForPlayer(GameType.ADVENTURE);
        game.server.overworld().m_46597_(new BlockPos(0, 4, 0), Blocks.f_50493_.m_49966_());
        game.tick(5);
        assertFalse(game.server.overworld().m_8055_(new BlockPos(0, 4, 0)).m_60795_());
        game.client.f_91066_.f_92095_.release();
    }

    @Test
    void clientShowsTheVacuumOnItemLoopSoundAndArm() {
        Host game = vacuum(CraftInside.SUCKING_HOPPER, 0);
        var mc = game.client;
        var property = ItemProperties.getProperty(CraftInside.SUCKING_HOPPER.get(), new ResourceLocation(CraftInside.MODID, "vacuuming"));
        ItemStack hopper = new ItemStack(CraftInside.SUCKING_HOPPER.get());
        Entity pig = EntityType.PIG.m_20615_(mc.f_91073_);
        mc.f_91073_.m_7967_(pig);
        // The property reads 1 only for an entity currently shown as vacuuming, and 0 otherwise,
        // including for null. The pig reads 0 until applySync marks its id as vacuuming with the
        // main hand.
        assertEquals(0F, property.call(hopper, mc.f_91073_, mc.f_91074_, 0));
        game.tick(2);
        assertEquals(1F, property.call(hopper, mc.f_91073_, mc.f_91074_, 0));
        assertEquals(0F, property.call(hopper, mc.f_91073_, (net.minecraft.world.entity.LivingEntity) pig, 0));
        CraftInsideVacuumClientHandler.applySync(pig.m_19879_(), true, InteractionHand.MAIN_HAND);
        assertEquals(1F, property.call(hopper, mc.f_91073_, (net.minecraft.world.entity.LivingEntity) pig, 0));
        assertEquals(0F, property.call(hopper, mc.f_91073_, null, 0));

        // Two ticks in, no loop sound has played yet; after 8 more the loop instance exists and is
        // active.
        var loop = (HopperVacuumLoopSoundInstance) mc.m_91106_().played.stream().filter(s -> s instanceof HopperVacuumLoopSoundInstance)
            .findFirst().orElse(null);
        assertEquals(null, loop);
        game.tick(8);
        loop = (HopperVacuumLoopSoundInstance) mc.m_91106_().played.stream().filter(s -> s instanceof HopperVacuumLoopSoundInstance)
            .findFirst().orElseThrow();
        assertTrue(mc.m_91106_().isActive(loop));

        // Rendering the local player once in third person applies the vacuum arm pose to the model
        // part checked below; the camera then goes back to first person.
        mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        PlayerRenderer renderer = (PlayerRenderer) mc.m_91290_().m_114382_(mc.f_91074_);
        mc.m_91290_().render(mc.f_91074_, 0, 0, 0, 0, 0, new com.mojang.blaze3d.vertex.PoseStack(), new MultiBufferSource.BufferSource(), 0);
        assertEquals(-1.8676F, renderer.m_7200_().f_102811_.f_104203_, 1e-4);
        mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);

        // Releasing the key and clearing the pig's sync ends the vacuum within 2 ticks. The loop
        // fades instead of stopping at once, its volume already under 0.6, and is inactive 6 ticks
        // later.
        mc.f_91066_.f_92095_.release();
        CraftInsideVacuumClientHandler.applySync(pig.m_19879_(), false, InteractionHand.MAIN_HAND);
        game.tick(2);
        assertFalse(CraftInsideVacuumClientHandler.isVacuuming(game.player().m_19879_()));
        assertTrue(loop.getVolume() < 0.6F);
        game.tick(6);
        assertFalse(mc.m_91106_().isActive(loop));
        assertEquals(0F, property.call(hopper, mc.f_91073_, mc.f_91074_, 0));
    }
}

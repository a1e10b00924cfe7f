package com.example.craftinside;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server-side logic for the hopper vacuum system.
 * Tracks which mob killed by a vacuum belongs to which player,
 * and manages the startVacuuming/stopVacuuming lifecycle.
 */
public class CraftInsideVacuumHandler {

    /** Maps a mob's UUID to the player whose stomach should receive its loot. */
    private static final Map<UUID, ServerPlayer> PENDING_VACUUM_KILLS = new ConcurrentHashMap<>();

    public static void startVacuum(ServerPlayer player, InteractionHand hand) {
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            // A repeated start (such as a switch to the other hand) only updates the hand, so the
            // start sound plays once.
            if (!stomach.isVacuuming()) player.m_9236_().m_5594_(null, player.m_20183_(),
                CraftInsideSounds.HOPPER_VACUUM_START.get(), SoundSource.PLAYERS, 0.8f, 1.0f);
            stomach.startVacuuming(hand);
            broadcast(player, true, hand);
        });
    }

    public static void stopVacuum(ServerPlayer player) {
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            if (!stomach.isVacuuming()) return;
            stomach.stopVacuuming();
            // The hand sent is ignored by stop messages; main hand is a fixed placeholder.
            broadcast(player, false, InteractionHand.MAIN_HAND);
        });
    }

    /** Marks {@code mob} as a hopper capture for {@code attacker}, then kills it so its drops go to the stomach. */
    public static void captureMob(ServerPlayer attacker, LivingEntity mob) {
        // The mark must be stored before the kill, because killing fires the drop event that reads
        // it.
        PENDING_VACUUM_KILLS.put(mob.m_20148_(), attacker);
        mob.m_6074_();
    }

    /** Called from {@link CraftInsideServerEvents#onLivingDrops} to consume the attacker association. */
    public static ServerPlayer consumePendingVacuumKill(UUID mobId) {
        return PENDING_VACUUM_KILLS.remove(mobId);
    }

    private static void broadcast(ServerPlayer player, boolean vacuuming, InteractionHand hand) {
        // Sent to the player and everyone tracking them, so other clients see the vacuum state.
        CraftInsideNetwork.CHANNEL.send(
            PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
            new HopperVacuumSyncPacket(player.m_19879_(), vacuuming, hand)
        );
    }
}

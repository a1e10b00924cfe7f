/*
 * Tracks hopper vacuuming on the client. tick() must run repeatedly: it checks whether the local
 * player holds a SuckingHopperItem with the f_92095_ key down, sends start and stop packets when
 * that changes, and turns view bobbing off while active. applySync records other entities' state
 * by id and starts or fades their loop sounds, and the torso model reads that state through the
 * id-based queries.
 */
package com.example.craftinside.client;

import com.example.craftinside.CraftInsideNetwork;
import com.example.craftinside.HopperVacuumStartPacket;
import com.example.craftinside.HopperVacuumStopPacket;
import com.example.craftinside.SuckingHopperItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class CraftInsideVacuumClientHandler {

    private static boolean vacuuming = false;
    private static InteractionHand vacuumingHand = InteractionHand.MAIN_HAND;
    /**
     * Null means no setting is saved; a non-null value is the bobbing setting that stop() puts
     * back.
     */
    private static Boolean previousBobView = null;
    private static final Map<Integer, InteractionHand> remoteVacuuming = new HashMap<>();
    private static final Map<Integer, HopperVacuumLoopSoundInstance> activeLoopSounds = new HashMap<>();
    private static final int LOOP_START_DELAY_TICKS = 8;

    public static void tick() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;

        // With no player, state is cleared without a packet, since nothing can be sent; other
        // players' states and loop sounds belong to the world that was left.
        if (player == null) {
            stop();
            remoteVacuuming.clear();
            activeLoopSounds.clear();
            return;
        }

        // The main hand is checked first, so MAIN_HAND wins when both hands hold a hopper.
        InteractionHand heldHand = findHopperHand(player);
        boolean keyDown = mc.f_91066_.f_92095_.m_90857_();

        if (heldHand != null && keyDown) {
            // A start packet is also sent when the hand changes while active, for example from
            // MAIN_HAND to OFF_HAND, with no stop packet in between.
            if (!vacuuming || heldHand != vacuumingHand) {
                vacuuming = true;
                vacuumingHand = heldHand;
                CraftInsideNetwork.CHANNEL.sendToServer(new HopperVacuumStartPacket(heldHand));
                // Turn off view bobbing while vacuuming and remember the previous setting
                if (previousBobView == null) {
                    previousBobView = mc.f_91066_.m_231830_().m_231551_();
                    mc.f_91066_.m_231830_().m_231514_(false);
                }
            }
        } else {
            // Guarded by vacuuming, so releasing the key sends one stop packet rather than one per
            // tick.
            if (vacuuming) {
                stop();
                CraftInsideNetwork.CHANNEL.sendToServer(new HopperVacuumStopPacket());
            }
        }
    }

    private static InteractionHand findHopperHand(LocalPlayer player) {
        ItemStack mainHand = player.m_21205_();
        if (mainHand.m_41720_() instanceof SuckingHopperItem) {
            return InteractionHand.MAIN_HAND;
        }
        ItemStack offHand = player.m_21206_();
        if (offHand.m_41720_() instanceof SuckingHopperItem) {
            return InteractionHand.OFF_HAND;
        }
        return null;
    }

    /**
     * Sends no packet; each caller decides whether the server needs one.
     */
    private static void stop() {
        vacuuming = false;
        if (previousBobView != null) {
            Minecraft.m_91087_().f_91066_.m_231830_().m_231514_(previousBobView);
            previousBobView = null;
        }
    }

    public static boolean isVacuuming() {
        return vacuuming;
    }

    public static InteractionHand getVacuumingHand() {
        return vacuumingHand;
    }

    public static void applySync(int entityId, boolean isVacuuming, InteractionHand hand) {
        // A repeated true sync updates the hand, but startLoopSound returns early, so no second
        // sound starts.
        if (isVacuuming) {
            remoteVacuuming.put(entityId, hand);
            startLoopSound(entityId);
        } else {
            remoteVacuuming.remove(entityId);
            stopLoopSound(entityId);
        }
    }

    public static boolean isVacuuming(int entityId) {
        return remoteVacuuming.containsKey(entityId);
    }

    public static InteractionHand getVacuumingHand(int entityId) {
        return remoteVacuuming.getOrDefault(entityId, InteractionHand.MAIN_HAND);
    }

    private static void startLoopSound(int entityId) {
        if (activeLoopSounds.containsKey(entityId)) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // When the world or entity is missing nothing is recorded, so a later true sync can try
        // again.
        if (mc.f_91073_ == null) {
            return;
        }

        Entity entity = mc.f_91073_.m_6815_(entityId);
        if (entity == null) {
            return;
        }

        HopperVacuumLoopSoundInstance loopSound = new HopperVacuumLoopSoundInstance(entity);
        activeLoopSounds.put(entityId, loopSound);
        mc.m_91106_().m_120369_(loopSound, LOOP_START_DELAY_TICKS);
    }

    private static void stopLoopSound(int entityId) {
        // Removing the entry first lets a later start begin a new sound for this id while the old
        // one fades out instead of stopping at once.
        HopperVacuumLoopSoundInstance loopSound = activeLoopSounds.remove(entityId);
        if (loopSound != null) {
            loopSound.beginFadeOut();
        }
    }
}

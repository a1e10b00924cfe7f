/*
 * Server-to-client message carrying an entity id, a vacuuming flag and an InteractionHand.
 * Encoding writes these three in that order, and on the client the queued work hands them to
 * CraftInsideVacuumClientHandler.applySync through DistExecutor.
 */
package com.example.craftinside;

import com.example.craftinside.client.CraftInsideVacuumClientHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: syncs an entity's vacuum state and hand.
 */
public class HopperVacuumSyncPacket {
    private final int entityId;
    private final boolean vacuuming;
    private final InteractionHand hand;

    public HopperVacuumSyncPacket(int entityId, boolean vacuuming, InteractionHand hand) {
        this.entityId = entityId;
        this.vacuuming = vacuuming;
        this.hand = hand;
    }

    public static void encode(HopperVacuumSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.entityId);
        buf.writeBoolean(pkt.vacuuming);
        buf.m_130068_(pkt.hand);
    }

    public static HopperVacuumSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the constructor's argument order is the read
        // order; it must match the write order in encode, or the fields are read from the wrong
        // bytes.
        return new HopperVacuumSyncPacket(buf.readInt(), buf.readBoolean(),
                buf.m_130066_(InteractionHand.class));
    }

    public static void handle(HopperVacuumSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            // Only runs on Dist.CLIENT, so the client handler is never called on a dedicated
            // server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                CraftInsideVacuumClientHandler.applySync(
                        pkt.entityId, pkt.vacuuming, pkt.hand);
            });
        });
        ctx.setPacketHandled(true);
    }
}

/*
 * Client-to-server request naming one InteractionHand. On receipt the queued work calls
 * CraftInsideVacuumHandler.startVacuum with the sending player and that hand; packets without a
 * sender are ignored, and the packet is marked handled immediately.
 */
package com.example.craftinside;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;

public class HopperVacuumStartPacket {
    private final InteractionHand hand;

    public HopperVacuumStartPacket(InteractionHand hand) {
        this.hand = hand;
    }

    public static void encode(HopperVacuumStartPacket pkt, FriendlyByteBuf buf) {
        buf.m_130068_(pkt.hand);
    }

    public static HopperVacuumStartPacket decode(FriendlyByteBuf buf) {
        // Reads the hand back with m_130066_ using the same format m_130068_ wrote in encode.
        return new HopperVacuumStartPacket(buf.m_130066_(InteractionHand.class));
    }

    public static void handle(HopperVacuumStartPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            if (sp != null) {
                CraftInsideVacuumHandler.startVacuum(sp, pkt.hand);
            }
        });
        ctx.setPacketHandled(true);
    }
}

/*
 * Sends an empty signal from client to server that stops the sender's hopper vacuum. encode writes
 * nothing and decode returns a new instance, so the packet's arrival is its whole message; handle
 * queues the stop for the sending player on the server.
 */
package com.example.craftinside;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: stops the hopper vacuum. It carries no data.
 */
public class HopperVacuumStopPacket {

    public static void encode(HopperVacuumStopPacket pkt, FriendlyByteBuf buf) {
    }

    public static HopperVacuumStopPacket decode(FriendlyByteBuf buf) {
        return new HopperVacuumStopPacket();
    }

    public static void handle(HopperVacuumStopPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            // A null sender leaves no player whose vacuum could be stopped, so the work skips the
            // call.
            if (sp != null) {
                CraftInsideVacuumHandler.stopVacuum(sp);
            }
        });
        // Marked handled at once, before the queued work has run.
        ctx.setPacketHandled(true);
    }
}

/*
 * Sends an empty signal from client to server that ends the sender's eating. encode writes nothing
 * and decode returns a new instance, so the packet's arrival is its whole message; handle runs the
 * cancel for the sending player on the server's work queue.
 */
package com.example.craftinside;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: cancels the bite in progress and the self-bite loop. It carries no data.
 */
public class EatCancelPacket {

    public static void encode(EatCancelPacket pkt, FriendlyByteBuf buf) {
    }

    public static EatCancelPacket decode(FriendlyByteBuf buf) {
        return new EatCancelPacket();
    }

    public static void handle(EatCancelPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            // With no sending player there is no eating to cancel, so the queued work does
            // nothing.
            if (sp != null) {
                CraftInsideEatHandler.cancelEat(sp);
            }
        });
        // Marked handled at once, before the queued work has run.
        ctx.setPacketHandled(true);
    }
}

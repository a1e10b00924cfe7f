/*
 * Sends an empty request from client to server for the sender's stomach data. handle queues a sync
 * back to the sending player, and on the client that sync is what opens or refreshes the stomach
 * screen, so the screen never opens from this packet alone.
 */
package com.example.craftinside;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: asks for a stomach sync, which opens the stomach screen. It carries no data.
 */
public class OpenStomachPacket {

    public static void encode(OpenStomachPacket pkt, FriendlyByteBuf buf) {
    }

    public static OpenStomachPacket decode(FriendlyByteBuf buf) {
        return new OpenStomachPacket();
    }

    public static void handle(OpenStomachPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            // A null sender has no stomach to sync, so nothing is sent.
            if (sp != null) {
                CraftInsideStomachHandler.sendSync(sp);
            }
        });
        ctx.setPacketHandled(true);
    }
}

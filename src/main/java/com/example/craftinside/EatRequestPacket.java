/*
 * Client-to-server request carrying one int slot, written and read as a single int. On receipt the
 * work is queued with enqueueWork and calls CraftInsideEatHandler.beginEat with the sending player
 * and that slot; packets without a sender are ignored, and the packet is marked handled right
 * away.
 */
package com.example.craftinside;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: asks to begin eating the item in the given slot.
 */
public class EatRequestPacket {
    private final int slot;

    public EatRequestPacket(int slot) {
        this.slot = slot;
    }

    public static void encode(EatRequestPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.slot);
    }

    public static EatRequestPacket decode(FriendlyByteBuf buf) {
        return new EatRequestPacket(buf.readInt());
    }

    public static void handle(EatRequestPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            if (sp != null) {
                CraftInsideEatHandler.beginEat(sp, pkt.slot);
            }
        });
        ctx.setPacketHandled(true);
    }
}

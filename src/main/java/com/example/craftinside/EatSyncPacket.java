/*
 * Server-to-client message carrying one int of eat ticks. On receipt the queued work runs only on
 * the client distribution through DistExecutor and passes the value to
 * CraftInsideEatClientHandler.applyEatTicks.
 */
package com.example.craftinside;

import com.example.craftinside.client.CraftInsideEatClientHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: syncs the eat ticks to the client.
 */
public class EatSyncPacket {
    private final int eatTicks;

    public EatSyncPacket(int eatTicks) {
        this.eatTicks = eatTicks;
    }

    public static void encode(EatSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.eatTicks);
    }

    public static EatSyncPacket decode(FriendlyByteBuf buf) {
        return new EatSyncPacket(buf.readInt());
    }

    public static void handle(EatSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            // unsafeRunWhenOn runs the inner lambda only on Dist.CLIENT, so a dedicated server
            // never calls the client handler.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                CraftInsideEatClientHandler.applyEatTicks(pkt.eatTicks);
            });
        });
        ctx.setPacketHandled(true);
    }
}

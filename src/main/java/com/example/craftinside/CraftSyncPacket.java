/*
 * Carries a crafting timer, as total and remaining ticks, from the server to one client. encode
 * writes the two ints in the same order that decode reads them back, so the field order must stay
 * in step across both methods. handle defers the update to the client main thread and routes it
 * through DistExecutor, so the client-only handler class is only touched on the client.
 */
package com.example.craftinside;

import com.example.craftinside.client.CraftInsideCraftClientHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class CraftSyncPacket {

    private final int craftTicksTotal;
    private final int craftTicksRemaining;

    public CraftSyncPacket(int craftTicksTotal, int craftTicksRemaining) {
        this.craftTicksTotal      = craftTicksTotal;
        this.craftTicksRemaining  = craftTicksRemaining;
    }

    public static void encode(CraftSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.craftTicksTotal);
        buf.writeInt(pkt.craftTicksRemaining);
    }

    public static CraftSyncPacket decode(FriendlyByteBuf buf) {
        return new CraftSyncPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(CraftSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
            CraftInsideCraftClientHandler.applyCraftState(
                pkt.craftTicksTotal, pkt.craftTicksRemaining)));
        ctx.setPacketHandled(true);
    }
}

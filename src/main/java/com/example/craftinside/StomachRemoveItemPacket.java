/*
 * Asks for a count of one item to be removed from the sender's stomach. The item's registry key
 * and the count are written in that order and read back in the same order, and the queued work
 * hands them to CraftInsideStomachHandler.removeItem.
 */
package com.example.craftinside;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class StomachRemoveItemPacket {

    private final Item item;
    private final int count;

    public StomachRemoveItemPacket(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static void encode(StomachRemoveItemPacket pkt, FriendlyByteBuf buf) {
        buf.m_130085_(ForgeRegistries.ITEMS.getKey(pkt.item));
        buf.writeInt(pkt.count);
    }

    public static StomachRemoveItemPacket decode(FriendlyByteBuf buf) {
        return new StomachRemoveItemPacket(ForgeRegistries.ITEMS.getValue(buf.m_130281_()), buf.readInt());
    }

    public static void handle(StomachRemoveItemPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            // A null sender means no server player sent the packet, so nothing is removed.
            if (sender == null) return;
            CraftInsideStomachHandler.removeItem(sender, pkt.item, pkt.count);
        });
        ctx.setPacketHandled(true);
    }
}

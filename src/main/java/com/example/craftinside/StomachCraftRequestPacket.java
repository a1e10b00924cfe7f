/*
 * Carries a request to craft an item from ingredients: the result item, how many to produce, a
 * tick duration and an item-to-count ingredient map. encode and decode must agree on field order:
 * result key, result count, ticks, ingredient count, then a key and count per ingredient. handle
 * queues the work and passes the decoded values to CraftInsideStomachHandler.craft for the sending
 * player.
 */
package com.example.craftinside;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class StomachCraftRequestPacket {

    private final Item resultItem;
    private final int resultCount;
    private final int craftTicks;
    /**
     * Stored as the constructor receives it; the decode path always builds a HashMap here.
     */
    private final Map<Item, Integer> ingredients;

    public StomachCraftRequestPacket(Item resultItem,
                                     int resultCount,
                                     int craftTicks,
                                     Map<Item, Integer> ingredients) {
        this.resultItem = resultItem;
        this.resultCount = resultCount;
        this.craftTicks = craftTicks;
        this.ingredients = ingredients;
    }

    public static void encode(StomachCraftRequestPacket pkt, FriendlyByteBuf buf) {
        buf.m_130085_(ForgeRegistries.ITEMS.getKey(pkt.resultItem));
        buf.writeInt(pkt.resultCount);
        buf.writeInt(pkt.craftTicks);
        // The entry count goes first so decode knows how many key and count pairs to read; an
        // empty map writes just a zero.
        buf.writeInt(pkt.ingredients.size());
        for (Map.Entry<Item, Integer> entry : pkt.ingredients.entrySet()) {
            buf.m_130085_(ForgeRegistries.ITEMS.getKey(entry.getKey()));
            buf.writeInt(entry.getValue());
        }
    }

    public static StomachCraftRequestPacket decode(FriendlyByteBuf buf) {
        Item resultItem = ForgeRegistries.ITEMS.getValue(buf.m_130281_());
        int resultCount = buf.readInt();
        int craftTicks = buf.readInt();

        int size = buf.readInt();
        Map<Item, Integer> ingredients = new HashMap<>();
        for (int i = 0; i < size; i++) {
            Item item = ForgeRegistries.ITEMS.getValue(buf.m_130281_());
            int count = buf.readInt();
            // If two keys resolve to the same item, the later count replaces the earlier one.
            ingredients.put(item, count);
        }
        return new StomachCraftRequestPacket(resultItem, resultCount, craftTicks, ingredients);
    }

    public static void handle(StomachCraftRequestPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            // The work is skipped when getSender is null, which is the case when no server player
            // sent the packet.
            if (sender != null) {
                CraftInsideStomachHandler.craft(sender, pkt.resultItem, pkt.resultCount, pkt.craftTicks, pkt.ingredients);
            }
        });
        ctx.setPacketHandled(true);
    }
}

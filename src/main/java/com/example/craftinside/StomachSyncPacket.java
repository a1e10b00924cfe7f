/*
 * Carries a snapshot of stomach contents and of the recipes that can be made from them. It is
 * built from a count map and a CraftableEntry list, flattened into lists of item and count entries
 * for the wire, and rebuilt as the same lists on the other side. encode writes contents first and
 * craftables second, each prefixed by its size, and decode must read them back in exactly that
 * order. On receipt, handle queues the work and, only on the client dist, hands the packet to
 * CraftInsideStomachClientHandler.onSync.
 */
package com.example.craftinside;

import com.example.craftinside.client.CraftInsideStomachClientHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class StomachSyncPacket {

    /**
     * One item with its count. encode writes the registry key and then the count, and decode reads
     * them in the same order, so it serves both contents and ingredients.
     */
    public static class StomachItemEntry {
        public final Item item;
        public final int count;

        public StomachItemEntry(Item item, int count) {
            this.item = item;
            this.count = count;
        }

        public void encode(FriendlyByteBuf buf) {
            buf.m_130085_(ForgeRegistries.ITEMS.getKey(item));
            buf.writeInt(count);
        }

        public static StomachItemEntry decode(FriendlyByteBuf buf) {
            return new StomachItemEntry(ForgeRegistries.ITEMS.getValue(buf.m_130281_()), buf.readInt());
        }
    }

    /**
     * The wire form of a CraftableEntry, with its ingredients held as a list of entries instead of
     * a map.
     */
    public static class StomachCraftableEntry {
        public final Item resultItem;
        public final int resultCount;
        public final int craftTicks;
        public final List<StomachItemEntry> ingredients;

        public StomachCraftableEntry(Item resultItem,
                                     int resultCount,
                                     int craftTicks,
                                     List<StomachItemEntry> ingredients) {
            this.resultItem = resultItem;
            this.resultCount = resultCount;
            this.craftTicks = craftTicks;
            this.ingredients = ingredients;
        }
    }

    private final List<StomachItemEntry> contents;
    private final List<StomachCraftableEntry> craftables;

    /**
     * Each map entry becomes one StomachItemEntry that keeps the same item and count.
     */
    public StomachSyncPacket(Map<Item, Integer> digestedMap,
                             List<CraftableEntry> craftables) {

        this.contents = new ArrayList<>();
        for (var entry : digestedMap.entrySet()) {
            contents.add(new StomachItemEntry(entry.getKey(), entry.getValue()));
        }
        // Contents end up in the reverse of digestedMap's iteration order, so the map type passed
        // in decides the order sent.
        Collections.reverse(contents);

        this.craftables = new ArrayList<>();
        for (CraftableEntry ce : craftables) {
            List<StomachItemEntry> ingredientEntries = new ArrayList<>();
            for (var ingr : ce.ingredients.entrySet()) {
                ingredientEntries.add(new StomachItemEntry(ingr.getKey(), ingr.getValue()));
            }
            this.craftables.add(new StomachCraftableEntry(ce.resultItem, ce.resultCount, ce.craftTicks, ingredientEntries));
        }
    }

    /**
     * Used only by decode, and stores the already-built lists as they are.
     */
    private StomachSyncPacket(List<StomachItemEntry> contents, List<StomachCraftableEntry> craftables) {
        this.contents = contents;
        this.craftables = craftables;
    }

    public List<StomachItemEntry> getContents() {
        return contents;
    }

    public List<StomachCraftableEntry> getCraftables() {
        return craftables;
    }

    public static void encode(StomachSyncPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.contents.size());
        for (StomachItemEntry e : pkt.contents) {
            e.encode(buf);
        }
        // Each craftable is written as result key, result count, ticks, ingredient count, then its
        // ingredient entries; a recipe with no ingredients writes a zero and nothing after it.
        buf.writeInt(pkt.craftables.size());
        for (StomachCraftableEntry ce : pkt.craftables) {
            buf.m_130085_(ForgeRegistries.ITEMS.getKey(ce.resultItem));
            buf.writeInt(ce.resultCount);
            buf.writeInt(ce.craftTicks);
            buf.writeInt(ce.ingredients.size());
            for (StomachItemEntry ingr : ce.ingredients) {
                ingr.encode(buf);
            }
        }
    }

    public static StomachSyncPacket decode(FriendlyByteBuf buf) {
        int contentsCount = buf.readInt();
        List<StomachItemEntry> contents = new ArrayList<>();
        for (int i = 0; i < contentsCount; i++) {
            contents.add(StomachItemEntry.decode(buf));
        }

        int craftCount = buf.readInt();
        List<StomachCraftableEntry> craftables = new ArrayList<>();
        for (int i = 0; i < craftCount; i++) {
            Item resultItem = ForgeRegistries.ITEMS.getValue(buf.m_130281_());
            int resultCount = buf.readInt();
            int craftTicks = buf.readInt();
            int ingrCount = buf.readInt();
            List<StomachItemEntry> ingredients = new ArrayList<>();
            for (int j = 0; j < ingrCount; j++) {
                ingredients.add(StomachItemEntry.decode(buf));
            }
            craftables.add(new StomachCraftableEntry(resultItem, resultCount, craftTicks, ingredients));
        }

        return new StomachSyncPacket(contents, craftables);
    }

    public static void handle(StomachSyncPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The nested lambdas mean the client handler class is only reached when running on the
        // client dist.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> CraftInsideStomachClientHandler.onSync(pkt)));
        ctx.setPacketHandled(true);
    }
}

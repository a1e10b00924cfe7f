// Stand-in for Minecraft 1.20.1: a data-driven registry read from data/*/<type>/*.json, with its tags.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, String type, Function<JsonObject, T> reader) {
        this.key = key;
        ResourceManager.listJson("data", type).forEach((id, json) ->
            holders.put(id, new Holder.Reference<>(ResourceKey.m_135785_(key, id), reader.apply(json.getAsJsonObject()))));
        ResourceManager.listJson("data", "tags/" + type).forEach((id, json) -> {
            for (JsonElement entry : json.getAsJsonObject().getAsJsonArray("values")) {
                // Unlike Minecraft, a '#' tag reference or an unknown id here is skipped silently,
                // not expanded or reported.
                Holder.Reference<T> holder = holders.get(new ResourceLocation(entry.getAsString()));
                if (holder != null) holder.tags.add(TagKey.create(key, id));
            }
        });
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
        Holder.Reference<T> holder = holders.get(entry.location());
        if (holder == null) throw new IllegalStateException("Missing key in " + key.location() + ": " + entry.location());
        return holder;
    }
}

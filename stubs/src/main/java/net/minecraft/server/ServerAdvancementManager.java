// Stand-in for Minecraft 1.20.1: the advancements read from data/*/advancements.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        ResourceManager.listJson("data", "advancements").forEach((id, json) ->
            advancements.put(id, Advancement.fromJson(id, json.getAsJsonObject())));
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}

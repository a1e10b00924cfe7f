// Stand-in for Minecraft 1.20.1: an advancement with its criteria names and title.
package net.minecraft.advancements;

import java.util.*;
import com.google.gson.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public record Advancement(ResourceLocation id, Set<String> criteria, Component title) {
    public static Advancement fromJson(ResourceLocation id, JsonObject json) {
        JsonElement title = json.has("display") ? json.getAsJsonObject("display").get("title") : null;
        // Title objects are read only for translate, unlike Minecraft's full component parse.
        Component shown = title == null ? Component.m_237113_(id.toString())
            : title.isJsonObject() ? Component.m_237115_(title.getAsJsonObject().get("translate").getAsString())
            : Component.m_237113_(title.getAsString());
        return new Advancement(id, json.getAsJsonObject("criteria").keySet(), shown);
    }
}

// Stand-in for Minecraft 1.20.1: a kind of damage, read from data/*/damage_type.
package net.minecraft.world.damagesource;

import com.google.gson.*;

public record DamageType(String msgId, float exhaustion) {
    public static DamageType fromJson(JsonObject json) {
        return new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
    }
}

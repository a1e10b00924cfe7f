// Stand-in for Minecraft 1.20.1: the en_us strings of every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.util.*;
import com.google.gson.*;
import net.minecraft.server.packs.resources.*;

public class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            ResourceManager.listJson("assets", "lang").forEach((id, json) -> {
                // Only en_us is read, unlike Minecraft's client, which loads the selected language
                // over en_us.
                if (id.getPath().equals("en_us")) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        instance.strings.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            });
        }
        return instance;
    }

    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }

    public boolean has(String key) { return strings.containsKey(key); }
}

// Stand-in for Minecraft 1.20.1: the crafting recipes read from data/*/recipes (shaped and shapeless, items only).
package net.minecraft.world.item.crafting;

import java.util.*;
import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class RecipeManager {
    private final List<CraftingRecipe> recipes = new ArrayList<>();

    public RecipeManager() {
        ResourceManager.listJson("data", "recipes").forEach((id, element) -> {
            JsonObject json = element.getAsJsonObject();
            JsonObject resultJson = json.getAsJsonObject("result");
            ItemStack result = new ItemStack(item(resultJson), resultJson.has("count") ? resultJson.get("count").getAsInt() : 1);
            switch (json.get("type").getAsString()) {
                case "minecraft:crafting_shaped" -> {
                    List<String> pattern = json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
                    JsonObject key = json.getAsJsonObject("key");
                    NonNullList<Ingredient> ingredients = NonNullList.create();
                    for (String row : pattern) {
                        for (char c : row.toCharArray()) ingredients.add(c == ' ' ? Ingredient.EMPTY : ingredient(key.get(String.valueOf(c))));
                    }
                    // Size comes from the pattern as written; Minecraft first trims blank outer
                    // rows and columns.
                    recipes.add(new ShapedRecipe(id, pattern.get(0).length(), pattern.size(), ingredients, result));
                }
                case "minecraft:crafting_shapeless" -> {
                    NonNullList<Ingredient> ingredients = NonNullList.create();
                    json.getAsJsonArray("ingredients").forEach(e -> ingredients.add(ingredient(e)));
                    recipes.add(new ShapelessRecipe(id, ingredients, result));
                }
                // Other types, such as smelting, are skipped; Minecraft loads them too.
                default -> { }
            }
        });
    }

    /**
     * Only item entries are read; Minecraft also accepts tag entries.
     */
    private static Item item(JsonObject json) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString())); }

    private static Ingredient ingredient(JsonElement json) {
        List<JsonElement> options = json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json);
        return Ingredient.of(options.stream().map(o -> item(o.getAsJsonObject())).toArray(Item[]::new));
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe> List<T> m_44013_(RecipeType<T> type) {
        return type == RecipeType.f_44107_ ? (List<T>) List.copyOf(recipes) : List.of();
    }
}

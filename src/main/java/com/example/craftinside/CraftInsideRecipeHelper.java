package com.example.craftinside;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Server-side helper that scans the server's recipe list and returns all
 * crafting recipes that can be completed using exclusively items from
 * the player's stomach (1 item per non-empty ingredient slot).
 */
public class CraftInsideRecipeHelper {

    /**
     * Each entry's ingredients map is a new map built per recipe, so callers may compare it by
     * value; an empty stomach yields an empty list.
     */
    public static List<CraftableEntry> findCraftable(ServerPlayer player, IStomach stomach) {
        List<CraftableEntry> result = new ArrayList<>();
        Map<Item, Integer> contents = stomach.getContents();
        RecipeManager recipeManager = player.m_9236_().m_7465_();
        RegistryAccess registryAccess = player.m_9236_().m_9598_();

        // Check if the player is wearing a craft hat
        boolean hasCraftHat = player.m_6844_(EquipmentSlot.HEAD).m_41720_()
                == CraftInside.CRAFT_HAT.get();

        // Recipe order decides result order; each recipe is checked against its own copy of the
        // stomach, so one recipe's use never affects another.
        for (CraftingRecipe recipe : recipeManager.m_44013_(RecipeType.f_44107_)) {
            if (recipe.m_5598_()) continue; // skip special recipes

            ItemStack resultStack = recipe.m_8043_(registryAccess);
            if (resultStack.m_41619_()) continue;

            // Build a working copy of stomach contents
            Map<Item, Integer> remaining = new HashMap<>(contents);

            // Map each unique consumed item to how many were used → CraftableEntry.ingredients
            Map<Item, Integer> consumed = new HashMap<>();
            boolean craftable = true;

            // Matching is greedy: each slot takes the first stomach item that fits, so a recipe
            // whose slots overlap may be rejected even when another assignment would succeed.
            for (Ingredient ingredient : recipe.m_7527_()) {
                if (ingredient.m_43947_()) continue; // skip empty slots

                // Find an item in remaining that satisfies this ingredient
                Item foundItem = null;
                for (Map.Entry<Item, Integer> entry : remaining.entrySet()) {
                    // Each stored item is tested as a one-count stack, since only the item type
                    // matters, one per slot.
                    if (entry.getValue() > 0 && ingredient.test(new ItemStack(entry.getKey()))) {
                        foundItem = entry.getKey();
                        break;
                    }
                }

                if (foundItem == null) {
                    craftable = false;
                    break;
                }

                // Decrementing here stops two slots from claiming the same single item.
                remaining.merge(foundItem, -1, Integer::sum);
                consumed.merge(foundItem, 1, Integer::sum);
            }

            // A recipe made only of empty slots consumes nothing and is not listed.
            if (craftable && !consumed.isEmpty()) {
                int totalIngredients = 0;
                for (int c : consumed.values()) totalIngredients += c;
                // Time depends on the total item count, e.g. three planks and two sticks give
                // five.
                int ticks = stomach.getCraftTicks(totalIngredients, hasCraftHat);
                result.add(new CraftableEntry(resultStack.m_41720_(), resultStack.m_41613_(), ticks, consumed));
            }
        }

        return result;
    }
}

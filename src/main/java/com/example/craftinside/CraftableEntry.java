package com.example.craftinside;

import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * A single craftable recipe derived from the player's stomach contents.
 */
public class CraftableEntry {
    public final Item resultItem;
    public final int resultCount;
    /** Ticks needed to craft this recipe. */
    public final int craftTicks;
    /** How many of each item this recipe consumes (quantity-aware). */
    public final Map<Item, Integer> ingredients;

    public CraftableEntry(Item resultItem, int resultCount,
                          int craftTicks, Map<Item, Integer> ingredients) {
        this.resultItem = resultItem;
        this.resultCount = resultCount;
        this.craftTicks = craftTicks;
        // The map is stored as given, so changes to it by the caller show up in this entry.
        this.ingredients = ingredients;
    }
}

// Stand-in for Minecraft 1.20.1: the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(Set.of());
    private final Set<Item> items;

    private Ingredient(Set<Item> items) { this.items = items; }

    public static Ingredient of(Item... items) { return items.length == 0 ? EMPTY : new Ingredient(Set.of(items)); }

    /**
     * EMPTY matches nothing here; the game's matches an empty stack.
     */
    @Override
    public boolean test(ItemStack stack) { return !stack.m_41619_() && items.contains(stack.m_41720_()); }

    public boolean m_43947_() { return items.isEmpty(); }
}

// Stand-in for Minecraft 1.20.1: a shapeless crafting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record ShapelessRecipe(ResourceLocation getId, NonNullList<Ingredient> m_7527_, ItemStack result) implements CraftingRecipe {
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) { return result; }
}

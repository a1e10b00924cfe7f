// Stand-in for Minecraft 1.20.1: a shaped crafting recipe; blank pattern cells are empty ingredients.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record ShapedRecipe(ResourceLocation getId, int width, int height, NonNullList<Ingredient> m_7527_, ItemStack result)
    implements CraftingRecipe {
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) { return result; }
}

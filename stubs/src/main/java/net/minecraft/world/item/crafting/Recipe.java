// Stand-in for Minecraft 1.20.1: a recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public interface Recipe {
    ResourceLocation getId();

    NonNullList<Ingredient> m_7527_();

    ItemStack m_8043_(RegistryAccess registryAccess);

    default boolean m_5598_() { return false; }
}

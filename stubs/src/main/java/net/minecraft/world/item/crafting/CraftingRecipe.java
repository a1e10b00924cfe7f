// Stand-in for Minecraft 1.20.1: a crafting table recipe.
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe {}

// Stand-in for Minecraft 1.20.1: a kind of recipe.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe>(String id) {
    public static final RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>("crafting");
}

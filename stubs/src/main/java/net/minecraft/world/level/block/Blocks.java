// Stand-in for Minecraft 1.20.1: the vanilla blocks the stand-in has, registered under minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

public class Blocks {
    public static final Block AIR = register("air", new Block(0, null));
    public static final Block STONE = register("stone", new Block(1.5F, () -> Items.COBBLESTONE));
    public static final Block COBBLESTONE = register("cobblestone", new Block(2F, null));
    public static final Block f_50493_ = register("dirt", new Block(0.5F, null));
    public static final Block BEDROCK = register("bedrock", new Block(-1F, null));
    public static final Block OAK_LOG = register("oak_log", new Block(2F, null));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(2F, null));
    public static final Block f_50091_ = register("crafting_table", new Block(2.5F, null));
    public static final Block TORCH = register("torch", new Block(0F, null));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}

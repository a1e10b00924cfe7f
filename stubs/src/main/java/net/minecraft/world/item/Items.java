// Stand-in for Minecraft 1.20.1: the vanilla items the stand-in has, registered under minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class Items {
    public static final Item f_41852_ = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item COBBLESTONE = block(Blocks.COBBLESTONE);
    public static final Item DIRT = block(Blocks.f_50493_);
    public static final Item BEDROCK = block(Blocks.BEDROCK);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS);
    public static final Item f_41960_ = block(Blocks.f_50091_);
    public static final Item TORCH = block(Blocks.TORCH);
    public static final Item STICK = item("stick", new Item.Properties());
    public static final Item COAL = item("coal", new Item.Properties());
    /**
     * Has no food properties, so it can't be eaten here, unlike Minecraft's porkchop.
     */
    public static final Item PORKCHOP = item("porkchop", new Item.Properties());
    /**
     * No durability, tier or attack damage; only stack size one and fire resistance match
     * Minecraft.
     */
    public static final Item f_42395_ = item("netherite_pickaxe", new Item.Properties().m_41487_(1).m_41486_());

    private static Item block(Block block) {
        return item(ForgeRegistries.BLOCKS.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item item(String name, Item.Properties properties) { return item(name, new Item(properties)); }

    private static Item item(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}

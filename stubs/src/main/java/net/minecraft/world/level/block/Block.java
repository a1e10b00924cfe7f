// Stand-in for Minecraft 1.20.1: a block with its destroy speed and drop; it has one block state.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class Block implements ItemLike {
    private final float destroySpeed;
    private final Supplier<Item> drop;
    private final BlockState defaultState = new BlockState(this);

    /** A block that drops {@code drop} when mined without silk touch, or itself when drop is null. */
    public Block(float destroySpeed, Supplier<Item> drop) {
        this.destroySpeed = destroySpeed;
        this.drop = drop;
    }

    public float getDestroySpeed() { return destroySpeed; }

    public BlockState m_49966_() { return defaultState; }

    @Override
    public Item asItem() { return BlockItem.BY_BLOCK.getOrDefault(this, Items.f_41852_); }

    public static int m_49956_(BlockState state) { return List.copyOf(ForgeRegistries.BLOCKS.getValues()).indexOf(state.m_60734_()); }

    /** Drops what the block gives to this tool as an item entity at the block. */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        Block block = state.m_60734_();
        boolean silk = tool.getEnchantmentLevel(Enchantments.f_44985_) > 0;
        ItemStack stack = new ItemStack(silk || block.drop == null ? block.asItem() : block.drop.get());
        if (stack.m_41619_() || level.f_46443_) return;
        ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.25, pos.m_123343_() + 0.5, stack);
        item.m_32010_(10);
        level.m_7967_(item);
    }

    @Override
    public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}

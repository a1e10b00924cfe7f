// Stand-in for Minecraft 1.20.1: the state of a block (one per block here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }

    public boolean m_60795_() { return block == Blocks.AIR; }

    public float m_60800_(Level level, BlockPos pos) { return block.getDestroySpeed(); }
}

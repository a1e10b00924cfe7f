// Stand-in for Forge 47: block events.
package net.minecraftforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
    /** A player is about to break a block; cancelling it keeps the block. */
    public static class BreakEvent extends BlockEvent {
        /**
         * Every argument is ignored here; Forge keeps them for getLevel, getPos, getState and
         * getPlayer.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {}
    }
}

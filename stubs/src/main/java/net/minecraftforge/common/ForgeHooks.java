// Stand-in for Forge 47: the hook that asks whether a player may break a block.
package net.minecraftforge.common;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraftforge.event.level.*;

public class ForgeHooks {
    /** Posts the break event, cancelled up front where the game mode forbids breaking; -1 when refused, else no experience. */
    public static int onBlockBreakEvent(Level level, GameType gameType, ServerPlayer player, BlockPos pos) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player);
        event.setCanceled(gameType.m_46407_());
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : 0;
    }
}

// Stand-in for Minecraft 1.20.1: something blocks can be read from.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
}

// Stand-in for Minecraft 1.20.1: a block position.
package net.minecraft.core;

import net.minecraft.util.*;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos m_274446_(Vec3 p) {
        return new BlockPos(Mth.floor(p.f_82479_), Mth.floor(p.f_82480_), Mth.floor(p.f_82481_));
    }

    public BlockPos m_7949_() { return this; }

    public BlockPos above() { return new BlockPos(x, y + 1, z); }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}

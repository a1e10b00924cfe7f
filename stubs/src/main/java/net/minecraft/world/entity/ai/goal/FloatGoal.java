// Stand-in for Minecraft 1.20.1: swims up while in water.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() { return mob.isInWater(); }

    @Override
    public void m_8037_() { mob.m_5997_(0, 0.04, 0); }
}

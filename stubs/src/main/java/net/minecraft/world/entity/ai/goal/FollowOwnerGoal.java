// Stand-in for Minecraft 1.20.1: walks after the owner when it gets too far, teleporting when very far.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal mob;
    private final double speed;
    private final float startDistance, stopDistance;
    private Player owner;
    private int timeToRecalcPath;

    /**
     * canFly is ignored; Minecraft uses it when checking teleport spots.
     */
    public FollowOwnerGoal(TamableAnimal mob, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.mob = mob;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        Player found = mob.getOwner();
        if (found == null || !found.m_6084_() || mob.m_21827_() || mob.m_20280_(found) < startDistance * startDistance) return false;
        owner = found;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_() && !mob.m_21827_() && mob.m_20280_(owner) > stopDistance * stopDistance;
    }

    @Override
    public void m_8056_() { timeToRecalcPath = 0; }

    @Override
    public void m_8041_() {
        owner = null;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_148051_(owner);
        if (--timeToRecalcPath > 0) return;
        timeToRecalcPath = 10;
        if (mob.m_20280_(owner) >= 144.0) {
            // Lands exactly on the owner; Minecraft tries random nearby spots that are safe to
            // stand on and may fail.
            mob.m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), mob.m_146908_(), mob.m_146909_());
            mob.m_21573_().m_26573_();
        } else {
            mob.m_21573_().m_26519_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), speed);
        }
    }
}

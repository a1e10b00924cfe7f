// Stand-in for Minecraft 1.20.1: walks a mob straight toward a wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class MoveControl {
    private final Mob mob;
    private double wantedX, wantedZ, speedModifier;
    private boolean moving;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        wantedX = x;
        wantedZ = z;
        speedModifier = speed;
        moving = true;
    }

    public void tick() {
        if (!moving) return;
        moving = false;
        double dx = wantedX - mob.m_20185_(), dz = wantedZ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 1.0E-4) return;
        double step = Math.min(distance, speedModifier * mob.getAttributeValue(Attributes.f_22279_));
        mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        // Sets velocity directly and ignores the wanted height; Minecraft sets a forward speed for
        // travel and can jump.
        mob.m_20334_(dx / distance * step, mob.getDeltaMovement().f_82480_, dz / distance * step);
    }
}

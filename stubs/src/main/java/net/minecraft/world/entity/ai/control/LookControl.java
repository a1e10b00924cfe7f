// Stand-in for Minecraft 1.20.1: turns a mob toward what it should look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    private final Mob mob;
    private double wantedX, wantedY, wantedZ;
    private boolean lookAtWanted;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_148051_(Entity entity) { setLookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_()); }

    public void setLookAt(double x, double y, double z) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        lookAtWanted = true;
    }

    public void tick() {
        if (!lookAtWanted) return;
        lookAtWanted = false;
        double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20188_(), dz = wantedZ - mob.m_20189_();
        // Turns at once and sets body yaw; Minecraft turns the head gradually, limited per tick.
        mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}

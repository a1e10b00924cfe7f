// Stand-in for Minecraft 1.20.1: an animal with an owner that can be ordered to sit.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class TamableAnimal extends AgeableMob {
    private UUID owner;
    private boolean tame;
    private boolean orderedToSit;
    private boolean inSittingPose;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public UUID m_21805_() { return owner; }

    public void m_21816_(UUID owner) { this.owner = owner; }

    public Player getOwner() { return owner == null ? null : m_9236_().getPlayerByUUID(owner); }

    public boolean m_21830_(LivingEntity entity) { return entity.m_20148_().equals(owner); }

    public boolean m_21824_() { return tame; }

    public void m_7105_(boolean tame) { this.tame = tame; }

    public boolean m_21827_() { return orderedToSit; }

    public void m_21839_(boolean sitting) { this.orderedToSit = sitting; }

    public void m_21837_(boolean sitting) { this.inSittingPose = sitting; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.putUUID("Owner", owner);
        tag.putBoolean("Sitting", orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Minecraft reads Owner only when hasUUID finds it, also accepting an older string form;
        // this stub reads it with no such check.
        owner = tag.getUUID("Owner");
        tame = owner != null;
        orderedToSit = tag.getBoolean("Sitting");
        m_21837_(orderedToSit);
    }
}

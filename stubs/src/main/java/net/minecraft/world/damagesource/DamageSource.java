// Stand-in for Minecraft 1.20.1: one instance of damage, of a type and maybe from an entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity entity;

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public DamageSource(Holder<DamageType> type) { this(type, null); }

    public DamageType type() { return type.value(); }

    public Entity getEntity() { return entity; }

    public boolean m_269533_(TagKey<DamageType> tag) { return type.is(tag); }
}

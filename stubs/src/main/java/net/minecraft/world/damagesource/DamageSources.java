// Stand-in for Minecraft 1.20.1: ready-made damage sources of the vanilla types.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DamageSources {
    private final RegistryAccess registryAccess;

    public DamageSources(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public DamageSource source(ResourceLocation type) {
        return new DamageSource(registryAccess.m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, type)));
    }

    public DamageSource inFire() { return source(new ResourceLocation("in_fire")); }

    public DamageSource genericKill() { return source(new ResourceLocation("generic_kill")); }
}

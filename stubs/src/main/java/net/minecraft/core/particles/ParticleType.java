// Stand-in for Minecraft 1.20.1: a kind of particle.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) {}

    public abstract Codec<T> m_7652_();
}

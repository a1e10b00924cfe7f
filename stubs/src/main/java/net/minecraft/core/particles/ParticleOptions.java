// Stand-in for Minecraft 1.20.1: the options a particle is sent with.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();

    /** Reads particle options from a command's text. */
    interface Deserializer<T extends ParticleOptions> {}
}

// Stand-in for Minecraft 1.20.1: a sound event by id.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public record SoundEvent(ResourceLocation getLocation) {
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }
}

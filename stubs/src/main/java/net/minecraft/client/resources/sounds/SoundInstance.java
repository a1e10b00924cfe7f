// Stand-in for Minecraft 1.20.1: a sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;

public interface SoundInstance {
    ResourceLocation getLocation();

    int getDelay();

    float getVolume();

    static RandomSource m_235150_() { return RandomSource.create(); }
}

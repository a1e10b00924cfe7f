// Stand-in for Minecraft 1.20.1: a one-shot sound at a block.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.*;
import net.minecraft.sounds.*;

public class SimpleSoundInstance extends AbstractSoundInstance {
    /**
     * Pitch is dropped here; Minecraft keeps it.
     */
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, BlockPos pos) {
        super(sound, source, SoundInstance.m_235150_());
        f_119573_ = volume;
        f_119575_ = pos.m_123341_() + 0.5;
        f_119576_ = pos.m_123342_() + 0.5;
        f_119577_ = pos.m_123343_() + 0.5;
    }
}

// Stand-in for Minecraft 1.20.1: a tickable sound that stops itself.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.*;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { super(sound, source, random); }

    public boolean m_7801_() { return stopped; }

    public abstract void m_7788_();

    protected final void m_119609_() {
        stopped = true;
        f_119578_ = false;
    }
}

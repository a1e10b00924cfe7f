package com.example.craftinside.client;

import com.example.craftinside.CraftInsideSounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

/**
 * The looping hopper hum; it follows the vacuuming entity and, once told to, fades out and stops.
 */
public class HopperVacuumLoopSoundInstance extends AbstractTickableSoundInstance {
    /**
     * Starting volume of the loop. The fade counts down from here.
     */
    private static final float VOLUME = 0.6F;
    /** Volume lost per tick while fading, so a full-volume loop is silent after 6 ticks. */
    private static final float FADE_PER_TICK = 0.1F;

    private final Entity entity;
    /**
     * Never cleared once set, so a fade cannot be undone. A new hum needs a new instance.
     */
    private boolean fadingOut;

    public HopperVacuumLoopSoundInstance(Entity entity) {
        super(CraftInsideSounds.HOPPER_VACUUM_LOOP.get(), SoundSource.PLAYERS, SoundInstance.m_235150_());
        this.entity = entity;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = VOLUME;
        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();
    }

    public void beginFadeOut() {
        fadingOut = true;
    }

    @Override
    public void m_7788_() {
        // A removed entity ends the loop at once, since there is nothing left to follow.
        if (entity.m_213877_()) {
            m_119609_();
            return;
        }
        // The position keeps following the entity while fading, too.
        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();
        if (fadingOut) {
            this.f_119573_ -= FADE_PER_TICK;
            // Using <= rather than == means float rounding cannot skip past 0 and keep the loop
            // playing. The clamp stops the volume from going negative.
            if (this.f_119573_ <= 0.0F) {
                this.f_119573_ = 0.0F;
                m_119609_();
            }
        }
    }
}

package com.example.craftinside.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.world.item.ItemStack;

/**
 * A crumb of the carried item: a quarter-size piece of the item's sprite, coloured by the item's
 * tint so tinted items such as spawn eggs crumble in their own colours.
 */
public class CraftInsideTintedItemParticle extends TextureSheetParticle {
    /** Offset of the crumb inside the sprite, in quarters of it (0 to 3). */
    private final float uo;
    /**
     * Vertical offset of the crumb, in the same quarters as uo.
     */
    private final float vo;

    protected CraftInsideTintedItemParticle(ClientLevel level, double x, double y, double z,
                                            double xd, double yd, double zd, ItemStack stack) {
        super(level, x, y, z, xd, yd, zd);
        // The server already chose the drift, so it is used as sent.
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        Minecraft mc = Minecraft.m_91087_();
        m_108337_(mc.m_91291_().m_174264_(stack, level, null, 0).m_6160_());
        // -1 means the item has no tint, which leaves the crumb white (the sprite's own colours).
        int tint = mc.getItemColors().m_92676_(stack, 0);
        if (tint != -1) {
            // Each channel comes from one byte of the tint. For example, tint 0xFF8000 gives red
            // 1.0, green 128/255 ≈ 0.502 and blue 0.
            this.f_107227_ = (tint >> 16 & 255) / 255.0F;
            this.f_107228_ = (tint >> 8 & 255) / 255.0F;
            this.f_107229_ = (tint & 255) / 255.0F;
        }
        this.f_107226_ = 1.0F;
        this.f_107663_ /= 2.0F;
        // uo and vo lie in [0, 3), so a crumb's window of 4 units never ends past 16. For example,
        // uo 2.5 spans 10 to 14.
        this.uo = this.random.m_188501_() * 3.0F;
        this.vo = this.random.m_188501_() * 3.0F;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107429_;
    }

    @Override
    protected float m_5970_() {
        return this.sprite.m_118367_(this.uo * 4.0F);
    }

    @Override
    protected float m_5952_() {
        return this.sprite.m_118367_((this.uo + 1.0F) * 4.0F);
    }

    @Override
    protected float m_5951_() {
        return this.sprite.m_118393_(this.vo * 4.0F);
    }

    @Override
    protected float m_5950_() {
        return this.sprite.m_118393_((this.vo + 1.0F) * 4.0F);
    }

    public static class Provider implements ParticleProvider<ItemParticleOption> {
        @Override
        public Particle m_6966_(ItemParticleOption options, ClientLevel level, double x, double y, double z,
                                double xd, double yd, double zd) {
            // The item carried in the option decides both the crumb's sprite and its tint.
            return new CraftInsideTintedItemParticle(level, x, y, z, xd, yd, zd, options.m_123718_());
        }
    }
}

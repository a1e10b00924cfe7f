// Stand-in for Minecraft 1.20.1: a quad particle showing an atlas sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.texture.*;

/**
 * Has no render method, unlike Minecraft's, which draws the sprite as a camera-facing quad.
 */
public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float f_107663_ = 0.1F * (random.m_188501_() * 0.5F + 0.5F) * 2.0F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    protected void m_108337_(TextureAtlasSprite sprite) { this.sprite = sprite; }

    public TextureAtlasSprite getSprite() { return sprite; }

    protected float m_5970_() { return sprite.m_118367_(0); }

    protected float m_5952_() { return sprite.m_118367_(16); }

    protected float m_5951_() { return sprite.m_118393_(0); }

    protected float m_5950_() { return sprite.m_118393_(16); }
}

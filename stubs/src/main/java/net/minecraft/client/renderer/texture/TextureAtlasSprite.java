// Stand-in for Minecraft 1.20.1: a sprite on a texture atlas; getU/getV take 0-16 across the sprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public record TextureAtlasSprite(ResourceLocation name, float u0, float u1, float v0, float v1) {
    public float m_118367_(double u) { return u0 + (u1 - u0) * (float) u / 16.0F; }

    public float m_118393_(double v) { return v0 + (v1 - v0) * (float) v / 16.0F; }
}

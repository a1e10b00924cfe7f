// Stand-in for Minecraft 1.20.1: an item's model: whether it is drawn in 3D in GUIs, and its particle sprite.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.*;

public record BakedModel(boolean m_7539_, TextureAtlasSprite m_6160_) {}

package com.example.craftinside.client;

import com.example.craftinside.CraftickEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/**
 * The craftick has no art of its own: it is the eaten crafting table come back up, so it is drawn
 * as the vanilla crafting-table block, as wide as the entity and centred on it.
 */
public class CraftickRenderer extends EntityRenderer<CraftickEntity> {

    /** The craftick's width, from its entity type. */
    private static final float WIDTH = 0.6f;

    public CraftickRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(CraftickEntity entity, float yaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        // Scaling comes first, so the -0.5 shift below moves half a scaled block. With width 0.6
        // the block spans -0.3 to 0.3 around the entity. This must match the entity type's width.
        poseStack.m_85841_(WIDTH, WIDTH, WIDTH);
        poseStack.m_85837_(-0.5, 0.0, -0.5);
        Minecraft.m_91087_().m_91289_().m_110912_(Blocks.f_50091_.m_49966_(), poseStack, buffers,
                packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(CraftickEntity entity) {
        return TextureAtlas.f_118259_;
    }
}

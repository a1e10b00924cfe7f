// Stand-in for Minecraft 1.20.1: the renderer of every entity type, players by skin model; also draws first-person hands.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.*;

/**
 * Looks up one renderer per entity type or player skin model; its render only translates and
 * draws, with no shadow, fire, hitbox or render offset as Minecraft's has.
 */
public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private Map<String, PlayerRenderer> playerRenderers = Map.of();

    /** Set by the host once the renderers are made. */
    public void setRenderers(Map<EntityType<?>, EntityRenderer<?>> renderers, Map<String, PlayerRenderer> playerRenderers) {
        this.renderers = renderers;
        this.playerRenderers = playerRenderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // An unknown model name gives null here, where Minecraft falls back to the default player
        // renderer.
        if (entity instanceof AbstractClientPlayer player) return (EntityRenderer<? super T>) playerRenderers.get(player.getModelName());
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick,
                                          PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        m_114382_(entity).m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
        poseStack.m_85849_();
    }

    /** One first-person hand: the held item as a flat quad, or the bare main arm when the hand is empty. */
    public void renderHand(AbstractClientPlayer player, InteractionHand hand, PoseStack poseStack, MultiBufferSource buffers) {
        HumanoidArm side = hand == InteractionHand.MAIN_HAND ? player.m_5737_() : player.m_5737_().m_20828_();
        poseStack.m_85837_(side == HumanoidArm.RIGHT ? 0.56 : -0.56, -0.52, -0.72);
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) {
            if (hand == InteractionHand.MAIN_HAND) ((PlayerRenderer) m_114382_(player)).renderHand(poseStack, buffers, 15728880, player, side);
            return;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110458_(
            new ResourceLocation(id.getNamespace(), "textures/item/" + id.getPath() + ".png")));
        float[][] corners = { { 0, 0 }, { 0.5F, 0 }, { 0.5F, 0.5F }, { 0, 0.5F } };
        for (float[] c : corners) {
            buffer.m_252986_(poseStack.m_85850_().m_252922_(), c[0], c[1], 0).m_85950_(1, 1, 1, 1).m_7421_(c[0] * 2, c[1] * 2)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseStack.m_85850_().m_252943_(), 0, 0, 1).m_5752_();
        }
    }
}

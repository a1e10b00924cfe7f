// Stand-in for Minecraft 1.20.1: draws players with the wide or slim player model, and the first-person arm.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

/**
 * Adds no layers, so armour, held items and cape are not drawn as in Minecraft.
 */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim));
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) { return player.getSkinTextureLocation(); }

    /** The bare first-person arm and its sleeve. */
    public void renderHand(PoseStack poseStack, MultiBufferSource buffers, int light, AbstractClientPlayer player, HumanoidArm side) {
        PlayerModel<AbstractClientPlayer> model = m_7200_();
        // Unlike Minecraft, attack time, crouching and swim amount are not reset first.
        model.m_6973_(player, 0, 0, 0, 0, 0);
        ModelPart arm = side == HumanoidArm.RIGHT ? model.f_102811_ : model.f_102812_;
        ModelPart sleeve = side == HumanoidArm.RIGHT ? model.f_103375_ : model.f_103374_;
        arm.f_104203_ = 0;
        arm.render(poseStack, buffers.m_6299_(RenderType.entitySolid(m_5478_(player))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        sleeve.f_104203_ = 0;
        sleeve.render(poseStack, buffers.m_6299_(RenderType.entityTranslucent(m_5478_(player))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}

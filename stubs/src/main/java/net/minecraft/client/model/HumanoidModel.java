// Stand-in for Minecraft 1.20.1: a head, body, two arms and two legs with a simple walk.
package net.minecraft.client.model;

import java.util.*;
import java.util.function.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_, f_102809_, f_102810_; // head, hat, body
    public final ModelPart f_102811_, f_102812_, f_102813_, f_102814_; // rightArm, leftArm, rightLeg, leftLeg

    public HumanoidModel(ModelPart root) { this(root, RenderType::m_110458_); }

    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    protected Iterable<ModelPart> headParts() { return List.of(f_102808_); }

    protected Iterable<ModelPart> bodyParts() { return List.of(f_102810_, f_102811_, f_102812_, f_102813_, f_102814_, f_102809_); }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = (float) Math.toRadians(netHeadYaw);
        f_102808_.f_104203_ = (float) Math.toRadians(headPitch);
        f_102809_.copyFrom(f_102808_);
        // Each arm takes the phase of the leg on its own side here, while the game swings each arm
        // opposite its same-side leg.
        float right = (float) Math.cos(limbSwing * 0.6662f), left = (float) Math.cos(limbSwing * 0.6662f + (float) Math.PI);
        // Loading a whole pose also sets arm y to 2, where the game leaves y alone, so slim arms
        // lose their 2.5.
        f_102811_.loadPose(PartPose.offsetAndRotation(-5, 2, 0, right * limbSwingAmount, 0, 0)); // arms: * 2 * amount * 0.5
        f_102812_.loadPose(PartPose.offsetAndRotation(5, 2, 0, left * limbSwingAmount, 0, 0));
        f_102813_.f_104203_ = right * 1.4f * limbSwingAmount;
        f_102814_.f_104203_ = left * 1.4f * limbSwingAmount;
        f_102813_.f_104204_ = f_102813_.f_104205_ = f_102814_.f_104204_ = f_102814_.f_104205_ = 0;
    }

    @Override
    public void m_7695_(PoseStack ps, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart part : headParts()) part.render(ps, out, light, overlay, r, g, b, a);
        for (ModelPart part : bodyParts()) part.render(ps, out, light, overlay, r, g, b, a);
    }
}

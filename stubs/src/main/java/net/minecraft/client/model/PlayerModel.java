// Stand-in for Minecraft 1.20.1: the humanoid model plus the player skin's outer layers.
package net.minecraft.client.model;

import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_, f_103375_, f_103376_, f_103377_, f_103378_; // left/right sleeve, left/right pants, jacket

    /**
     * No ear or cloak parts are read, and slim is ignored, unlike the game's model, which keeps
     * both parts and the flag.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root, RenderType::entityTranslucent);
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants");
        f_103377_ = root.m_171324_("right_pants");
        f_103378_ = root.m_171324_("jacket");
    }

    // createMesh: model pixels, Y down.
    public static MeshDefinition m_170825_(CubeDeformation d, boolean slim) {
        // This mesh has no ear or cloak parts, unlike the game's player mesh, which adds both.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeDeformation hat = d.extend(0.5f), outer = d.extend(0.25f);
        float w = slim ? 3 : 4, rx = slim ? -2 : -3, ay = slim ? 2.5f : 2;
        PartPose zero = PartPose.f_171404_, rArm = PartPose.offset(-5, ay, 0), lArm = PartPose.offset(5, ay, 0);
        PartPose rLeg = PartPose.offset(-1.9f, 12, 0), lLeg = PartPose.offset(1.9f, 12, 0);
        add(root, "head", -4, -8, -4, 8, 8, 8, d, zero);
        add(root, "hat", -4, -8, -4, 8, 8, 8, hat, zero);
        add(root, "body", -4, 0, -2, 8, 12, 4, d, zero);
        add(root, "jacket", -4, 0, -2, 8, 12, 4, outer, zero);
        add(root, "right_arm", rx, -2, -2, w, 12, 4, d, rArm);
        add(root, "left_arm", -1, -2, -2, w, 12, 4, d, lArm);
        add(root, "right_sleeve", rx, -2, -2, w, 12, 4, outer, rArm);
        add(root, "left_sleeve", -1, -2, -2, w, 12, 4, outer, lArm);
        add(root, "right_leg", -2, 0, -2, 4, 12, 4, d, rLeg);
        add(root, "left_leg", -2, 0, -2, 4, 12, 4, d, lLeg);
        add(root, "right_pants", -2, 0, -2, 4, 12, 4, outer, rLeg);
        add(root, "left_pants", -2, 0, -2, 4, 12, 4, outer, lLeg);
        return mesh;
    }

    private static void add(PartDefinition root, String name, float x, float y, float z,
                            float w, float h, float dep, CubeDeformation d, PartPose pose) {
        // Boxes carry no texture offsets here, unlike the game, where each box picks its skin
        // region with texOffs.
        root.m_171599_(name, CubeListBuilder.m_171558_().addBox(x, y, z, w, h, dep, d), pose);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103374_.copyFrom(f_102812_);
        f_103375_.copyFrom(f_102811_);
        f_103376_.copyFrom(f_102814_);
        f_103377_.copyFrom(f_102813_);
        f_103378_.copyFrom(f_102810_);
    }

    @Override
    protected Iterable<ModelPart> bodyParts() {
        List<ModelPart> parts = new ArrayList<>();
        super.bodyParts().forEach(parts::add);
        parts.addAll(List.of(f_103376_, f_103377_, f_103374_, f_103375_, f_103378_));
        return parts;
    }
}

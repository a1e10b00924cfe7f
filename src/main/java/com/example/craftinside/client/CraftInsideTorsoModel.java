/*
 * Draws a player model whose torso is a crafting-table cube 12 pixels on each side and whose arms
 * are spread out around it. createTorsoLayer builds the mesh with empty body and jacket parts.
 * m_6973_ positions the arms each frame and raises the active arm to follow the head while
 * CraftInsideVacuumClientHandler lists the entity as vacuuming. m_7695_ draws the regular parts
 * and then the six table faces through renderTorso, face and vertex, but only when
 * CraftInsideRenderHandler supplies a current buffer source.
 */
package com.example.craftinside.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renders the player torso as a small crafting table.
 */
public class CraftInsideTorsoModel<T extends AbstractClientPlayer> extends PlayerModel<T> {

    private static final ResourceLocation TABLE_FRONT = new ResourceLocation("minecraft", "textures/block/crafting_table_front.png");
    private static final ResourceLocation TABLE_SIDE = new ResourceLocation("minecraft", "textures/block/crafting_table_side.png");
    private static final ResourceLocation TABLE_TOP = new ResourceLocation("minecraft", "textures/block/crafting_table_top.png");
    private static final ResourceLocation TABLE_BOTTOM = new ResourceLocation("minecraft", "textures/block/oak_planks.png");

    /**
     * Table bounds in model pixels, centred on x and z and starting at y 0; vertex() divides by
     * 16, so the cube is 0.75 of a block on each side.
     */
    private static final float X0 = -6f;
    private static final float X1 = 6f;
    private static final float Y0 = 0f;
    private static final float Y1 = 12f;
    private static final float Z0 = -6f;
    private static final float Z1 = 6f;

    /**
     * Arm offset used while the table is shown, 2 pixels further from the centre line than
     * VANILLA_ARM_X.
     */
    private static final float ARM_X = 7.0f;
    private static final float VANILLA_ARM_X = 5.0f;

    public CraftInsideTorsoModel(ModelPart root, boolean slim) {
        super(root, slim);
    }

    /**
     * Starts from the standard player mesh for the given deformation and slim flag, so every other
     * part keeps its usual cubes, and bakes it with a 64 by 64 texture size.
     */
    public static LayerDefinition createTorsoLayer(CubeDeformation deformation, boolean slim) {
        MeshDefinition mesh = PlayerModel.m_170825_(deformation, slim);
        PartDefinition root = mesh.m_171576_();
        // Replace the vanilla body and jacket with empty parts; the table is drawn instead
        root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        root.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // firstPersonSelf holds only for the local client's own player (f_91074_) when
        // m_92176_().m_90612_() is true; the arms then keep VANILLA_ARM_X and no raised pose is
        // applied.
        boolean firstPersonSelf = livingEntity == Minecraft.m_91087_().f_91074_
                && Minecraft.m_91087_().f_91066_.m_92176_().m_90612_();
        float armX = firstPersonSelf ? VANILLA_ARM_X : ARM_X;
        // The parts are mirrored: f_102811_ and f_103375_ get -armX, and f_102812_ and f_103374_
        // get +armX, so -7 and 7 with ARM_X. This runs after super.m_6973_ and overrides whatever
        // f_104200_ value that call set.
        this.f_102811_.f_104200_ = -armX;
        this.f_102812_.f_104200_ = armX;
        this.f_103375_.f_104200_ = -armX;
        this.f_103374_.f_104200_ = armX;

        boolean usingSuckingHopper = CraftInsideVacuumClientHandler.isVacuuming(livingEntity.m_19879_());
        if (!firstPersonSelf && usingSuckingHopper) {
            InteractionHand usingHand = CraftInsideVacuumClientHandler.getVacuumingHand(livingEntity.m_19879_());
            // MAIN_HAND maps to the arm m_5737_() returns, and any other hand maps to that arm's
            // m_20828_(). Only HumanoidArm.RIGHT selects f_102811_ and f_103375_; every other
            // value selects the other pair.
            HumanoidArm armInUse = usingHand == InteractionHand.MAIN_HAND ? livingEntity.m_5737_() : livingEntity.m_5737_().m_20828_();
            boolean rightSide = armInUse == HumanoidArm.RIGHT;

            ModelPart usingArm = rightSide ? this.f_102811_ : this.f_102812_;
            ModelPart usingSleeve = rightSide ? this.f_103375_ : this.f_103374_;

            // A headPitch of 30 degrees gives about 0.524 rad, so f_104203_ becomes -1.8676 +
            // 0.524, about -1.344; a pitch of 0 leaves it at -1.8676 (about -107 degrees).
            float pitchRad = headPitch * ((float)Math.PI / 180F);
            float yawOffsetRad = netHeadYaw * ((float)Math.PI / 180F);

            // Raise the arm forward and follow the head's direction
            usingArm.f_104203_ = -1.8676f + pitchRad;
            usingArm.f_104204_ = yawOffsetRad;

            // The sleeve copies both rotations so it stays aligned with the raised arm.
            usingSleeve.f_104203_ = usingArm.f_104203_;
            usingSleeve.f_104204_ = usingArm.f_104204_;
        }
    }

    /**
     * Sets the four parts back to the same ±VANILLA_ARM_X values m_6973_ uses for firstPersonSelf,
     * leaving their rotations as they are.
     */
    public void resetArmsForFirstPerson() {
        this.f_102811_.f_104200_ = -VANILLA_ARM_X;
        this.f_102812_.f_104200_ = VANILLA_ARM_X;
        this.f_103375_.f_104200_ = -VANILLA_ARM_X;
        this.f_103374_.f_104200_ = VANILLA_ARM_X;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        super.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, r, g, b, a);

        MultiBufferSource bufferSource = CraftInsideRenderHandler.getCurrentBufferSource();
        // With no buffer source, the table has nothing to draw into, so this frame shows only the
        // parts super drew, with an empty body.
        if (bufferSource == null) {
            return;
        }

        // f_102810_.m_104299_ applies that part's transform so the table moves with it; the
        // surrounding m_85836_ and m_85849_ calls keep that change from reaching later drawing.
        poseStack.m_85836_();
        this.f_102810_.m_104299_(poseStack);
        renderTorso(poseStack, bufferSource, packedLight, packedOverlay, r, g, b, a);
        poseStack.m_85849_();
    }

    /**
     * Emits one quad per face of the X0..X1, Y0..Y1, Z0..Z1 box, each with a fixed normal along
     * one axis. TABLE_TOP lies on the Y0 plane with normal (0,-1,0), and the planks lie on Y1 with
     * normal (0,1,0).
     */
    private void renderTorso(PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay, float r, float g, float b, float a) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        face(bufferSource, TABLE_FRONT, pose, normal, X0, Y0, Z0, X1, Y0, Z0, X1, Y1, Z0, X0, Y1, Z0, 0, 0, -1, light, overlay, r, g, b, a);
        face(bufferSource, TABLE_SIDE, pose, normal, X1, Y0, Z1, X0, Y0, Z1, X0, Y1, Z1, X1, Y1, Z1, 0, 0, 1, light, overlay, r, g, b, a);
        face(bufferSource, TABLE_SIDE, pose, normal, X0, Y0, Z1, X0, Y0, Z0, X0, Y1, Z0, X0, Y1, Z1, -1, 0, 0, light, overlay, r, g, b, a);
        face(bufferSource, TABLE_SIDE, pose, normal, X1, Y0, Z0, X1, Y0, Z1, X1, Y1, Z1, X1, Y1, Z0, 1, 0, 0, light, overlay, r, g, b, a);
        face(bufferSource, TABLE_TOP, pose, normal, X0, Y0, Z1, X1, Y0, Z1, X1, Y0, Z0, X0, Y0, Z0, 0, -1, 0, light, overlay, r, g, b, a);
        face(bufferSource, TABLE_BOTTOM, pose, normal, X0, Y1, Z0, X1, Y1, Z0, X1, Y1, Z1, X0, Y1, Z1, 0, 1, 0, light, overlay, r, g, b, a);
    }

    private void face(MultiBufferSource bufferSource, ResourceLocation texture, Matrix4f pose, Matrix3f normal,
                      float x0, float y0, float z0,
                      float x1, float y1, float z1,
                      float x2, float y2, float z2,
                      float x3, float y3, float z3,
                      float nx, float ny, float nz,
                      int light, int overlay, float r, float g, float b, float a) {
        // Each face asks for a buffer from the render type for its own texture, so faces can
        // differ. The corners get UV (0,0), (1,0), (1,1) and (0,1) in that order, which stretches
        // the whole texture over the face once.
        VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110458_(texture));
        vertex(buffer, pose, normal, x0, y0, z0, 0, 0, nx, ny, nz, light, overlay, r, g, b, a);
        vertex(buffer, pose, normal, x1, y1, z1, 1, 0, nx, ny, nz, light, overlay, r, g, b, a);
        vertex(buffer, pose, normal, x2, y2, z2, 1, 1, nx, ny, nz, light, overlay, r, g, b, a);
        vertex(buffer, pose, normal, x3, y3, z3, 0, 1, nx, ny, nz, light, overlay, r, g, b, a);
    }

    /**
     * Each coordinate is divided by 16 before pose is applied, so X1 = 6 is written as 0.375, and
     * the normal passes through normal.
     */
    private void vertex(VertexConsumer buffer, Matrix4f pose, Matrix3f normal,
                        float x, float y, float z, float u, float v,
                        float nx, float ny, float nz,
                        int light, int overlay, float r, float g, float b, float a) {
        // Coordinates are in model pixels; 16 pixels make one block
        buffer.m_252986_(pose, x / 16.0f, y / 16.0f, z / 16.0f)
                .m_85950_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(overlay)
                .m_85969_(light)
                .m_252939_(normal, nx, ny, nz)
                .m_5752_();
    }
}

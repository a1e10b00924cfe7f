// Stand-in for Minecraft 1.20.1: a model part with its cubes, children and pose.
package net.minecraft.client.model.geom;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import org.joml.*;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_; // x, y, z (pixels)
    public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot (radians)
    public boolean f_104207_ = true; // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = new LinkedHashMap<>(children);
    }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void m_104299_(PoseStack ps) { // translateAndRotate: rotations applied Z, then Y, then X
        ps.m_85837_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0)
            ps.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public void render(PoseStack ps, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        ps.m_85836_();
        m_104299_(ps);
        for (Cube cube : cubes) cube.compile(ps.m_85850_(), out, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.render(ps, out, light, overlay, r, g, b, a);
        ps.m_85849_();
    }

    public void copyFrom(ModelPart o) { loadPose(o.storePose()); }

    public void loadPose(PartPose p) {
        f_104200_ = p.x; f_104201_ = p.y; f_104202_ = p.z; f_104203_ = p.xRot; f_104204_ = p.yRot; f_104205_ = p.zRot;
    }

    public PartPose storePose() {
        return PartPose.offsetAndRotation(f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_);
    }

    /** A box in model pixels, already grown by its deformation; drawn as 6 quads with outward normals. */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        // Corners as bits (1 = max X, 2 = max Y, 4 = max Z), wound outward; faces -Y +Y -X -Z +X +Z.
        private static final int[][] FACES = {{0, 1, 5, 4}, {2, 6, 7, 3}, {0, 4, 6, 2}, {0, 2, 3, 1}, {1, 3, 7, 5}, {4, 5, 7, 6}};
        private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};

        void compile(PoseStack.Pose pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
            for (int f = 0; f < 6; f++) {
                int[] n = NORMALS[f];
                for (int i = 0; i < 4; i++) {
                    int c = FACES[f][i], bx = c & 1, by = c >> 1 & 1, bz = c >> 2 & 1;
                    // Each face maps the whole texture, 0 to 1 on both axes; the game takes a
                    // cube's UVs from its texture offset and size.
                    out.m_252986_(pose.m_252922_(), (bx == 1 ? maxX : minX) / 16f, (by == 1 ? maxY : minY) / 16f, (bz == 1 ? maxZ : minZ) / 16f)
                        .m_85950_(r, g, b, a).m_7421_(i == 1 || i == 2 ? 1 : 0, i >= 2 ? 1 : 0).m_86008_(overlay).m_85969_(light)
                        .m_252939_(pose.m_252943_(), n[0], n[1], n[2]).m_5752_();
                }
            }
        }
    }
}

// Stand-in for Minecraft 1.20.1: a stack of pose (position) and normal matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final ArrayDeque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85836_() { stack.add(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); } // pushPose

    public void m_85849_() { // popPose
        // Popping the only pose throws here; Minecraft's PoseStack does no such check and just
        // removes it.
        if (stack.size() == 1) throw new IllegalStateException("popPose on the last pose");
        stack.removeLast();
    }

    public Pose m_85850_() { return last(); } // last

    private Pose last() { return stack.getLast(); }

    public void m_85837_(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); } // translate

    public void m_252781_(Quaternionf q) { last().pose.rotate(q); last().normal.rotate(q); } // mulPose

    public void m_85841_(float x, float y, float z) { // scale
        last().pose.scale(x, y, z);
        if (x != 0 && y != 0 && z != 0) last().normal.scale(1 / x, 1 / y, 1 / z); // normalised when emitted
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_252922_() { return pose; }

        public Matrix3f m_252943_() { return normal; }
    }
}

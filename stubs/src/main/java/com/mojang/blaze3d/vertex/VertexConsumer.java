// Stand-in for Minecraft 1.20.1: a sink for vertices, one attribute call at a time.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);
    VertexConsumer m_85950_(float r, float g, float b, float a); // color
    VertexConsumer m_7421_(float u, float v); // uv
    VertexConsumer m_86008_(int overlay); // overlayCoords
    VertexConsumer m_85969_(int light); // uv2
    VertexConsumer normal(float x, float y, float z);
    void m_5752_(); // endVertex

    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { // vertex through a matrix
        Vector4f v = m.transform(new Vector4f(x, y, z, 1));
        return vertex(v.x, v.y, v.z);
    }

    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { // normal through a matrix
        Vector3f n = m.transform(new Vector3f(x, y, z)).normalize();
        return normal(n.x, n.y, n.z);
    }
}

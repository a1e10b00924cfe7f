// Stand-in for Minecraft 1.20.1: a vertex buffer that just records the vertices it gets.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, float u, float v,
                         float r, float g, float b, float a, float nx, float ny, float nz) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, u, v, r = 1, g = 1, b = 1, a = 1, nx, ny, nz;

    public VertexConsumer vertex(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; return this; }
    public VertexConsumer m_85950_(float r, float g, float b, float a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
    public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
    /**
     * Overlay and light are ignored here, not recorded; Minecraft's BufferBuilder writes both into
     * its buffer.
     */
    public VertexConsumer m_86008_(int overlay) { return this; }
    public VertexConsumer m_85969_(int light) { return this; }
    public VertexConsumer normal(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
    public void m_5752_() { vertices.add(new Vertex(x, y, z, u, v, r, g, b, a, nx, ny, nz)); }
}

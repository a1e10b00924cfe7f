// Stand-in for Minecraft 1.20.1: a render type, here just a kind name and a texture.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.resources.*;

public class RenderType {
    private static final Map<String, RenderType> CACHE = new HashMap<>();
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) { this.name = name; this.texture = texture; }

    // The same kind and texture always give the same instance.
    private static synchronized RenderType of(String name, ResourceLocation texture) {
        return CACHE.computeIfAbsent(name + "[" + texture + "]", k -> new RenderType(name, texture));
    }

    public static RenderType m_110458_(ResourceLocation t) { return of("entity_cutout_no_cull", t); } // entityCutoutNoCull
    public static RenderType entityTranslucent(ResourceLocation t) { return of("entity_translucent", t); }
    public static RenderType entitySolid(ResourceLocation t) { return of("entity_solid", t); }
    public String name() { return name; }
    public ResourceLocation texture() { return texture; }
    @Override public String toString() { return name + "[" + texture + "]"; }
}

// Stand-in for Minecraft 1.20.1: names one layer of an entity model, shown as model#layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public final class ModelLayerLocation {
    private final ResourceLocation model;
    private final String layer;

    public ModelLayerLocation(ResourceLocation model, String layer) { this.model = model; this.layer = layer; }

    @Override public boolean equals(Object o) { return o instanceof ModelLayerLocation l && toString().equals(l.toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return model + "#" + layer; }
}

// Stand-in for Minecraft 1.20.1: a registry of values by id.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Registry<T> {
    Holder.Reference<T> m_246971_(ResourceKey<T> key);
}

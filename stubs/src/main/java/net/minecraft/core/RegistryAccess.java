// Stand-in for Minecraft 1.20.1: the data registries of a running world.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class RegistryAccess {
    private final List<MappedRegistry<?>> registries;

    public RegistryAccess(List<MappedRegistry<?>> registries) { this.registries = registries; }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<E>> key) {
        for (MappedRegistry<?> registry : registries) {
            if (registry.key().equals(key)) return (Registry<E>) registry;
        }
        throw new IllegalStateException("Missing registry: " + key.location());
    }
}

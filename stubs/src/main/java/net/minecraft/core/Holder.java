// Stand-in for Minecraft 1.20.1: a registered value with its key and tags.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    class Reference<T> implements Holder<T> {
        private final T value;
        final Set<TagKey<T>> tags = new HashSet<>();

        /**
         * Drops the key, which Minecraft's reference keeps for key().
         */
        public Reference(ResourceKey<T> key, T value) {
            this.value = value;
        }

        @Override
        public T value() { return value; }

        @Override
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    }
}

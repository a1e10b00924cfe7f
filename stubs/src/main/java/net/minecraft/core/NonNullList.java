// Stand-in for Minecraft 1.20.1: a list that holds no nulls.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() { return new NonNullList<>(); }

    /**
     * Unlike Minecraft's fixed-size list, this one grows on add.
     */
    public static <E> NonNullList<E> withSize(int size, E fill) {
        NonNullList<E> list = new NonNullList<>();
        for (int i = 0; i < size; i++) list.add(Objects.requireNonNull(fill));
        return list;
    }

    @Override
    public E set(int index, E element) { return super.set(index, Objects.requireNonNull(element)); }

    @Override
    public boolean add(E element) { return super.add(Objects.requireNonNull(element)); }
}

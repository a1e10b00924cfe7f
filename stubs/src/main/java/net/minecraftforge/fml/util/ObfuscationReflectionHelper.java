// Stand-in for Forge 47: sets a private field by its SRG name (the stand-in's fields carry their SRG names).
package net.minecraftforge.fml.util;

import java.lang.reflect.*;

public class ObfuscationReflectionHelper {
    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String fieldName) {
        try {
            Field field = classToAccess.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
        } catch (ReflectiveOperationException e) {
            // Forge throws UnableToFindFieldException or UnableToAccessFieldException here
            // instead.
            throw new IllegalStateException("Cannot set " + fieldName + " on " + classToAccess.getName(), e);
        }
    }
}

// Stand-in for Brigadier: the source and parsed arguments of a command.
package com.mojang.brigadier.context;

import java.util.*;

public record CommandContext<S>(S source, String input, Map<String, Object> arguments) {
    public S getSource() { return source; }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "'");
        // A wrong type throws ClassCastException here; real Brigadier throws
        // IllegalArgumentException.
        return clazz.cast(value);
    }
}

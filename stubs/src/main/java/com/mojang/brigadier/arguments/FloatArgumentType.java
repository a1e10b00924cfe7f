// Stand-in for Brigadier: a float argument with optional bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public record FloatArgumentType(float min, float max) implements ArgumentType<Float> {
    public static FloatArgumentType floatArg() { return floatArg(-Float.MAX_VALUE); }
    public static FloatArgumentType floatArg(float min) { return floatArg(min, Float.MAX_VALUE); }
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        float value = reader.readFloat();
        if (value >= min && value <= max) return value;
        // When out of range, the cursor is left past the number, unlike Brigadier, which resets
        // it.
        String bound = value < min ? "less than " + min : "more than " + max;
        throw new CommandSyntaxException("Float must not be " + bound + ", found " + value);
    }
}

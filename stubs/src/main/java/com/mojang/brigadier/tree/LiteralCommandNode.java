// Stand-in for Brigadier: a node matched by its exact name.
package com.mojang.brigadier.tree;

import java.util.function.*;
import com.mojang.brigadier.*;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(literal, null, command, requirement);
    }
}

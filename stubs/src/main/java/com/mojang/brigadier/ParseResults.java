// Stand-in for Brigadier: the outcome of parsing a command string.
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;

// exception: null if parsing succeeded.
public record ParseResults<S>(CommandContext<S> context, CommandNode<S> node, CommandSyntaxException exception) {
    /**
     * Real Brigadier keeps a map of exceptions per node instead.
     */
    public CommandSyntaxException getException() { return exception; }
}

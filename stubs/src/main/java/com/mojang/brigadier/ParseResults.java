// Stand-in for Brigadier: the outcome of parsing a command string.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

// exception: null if parsing succeeded.
public record ParseResults<S>(CommandContext<S> context, CommandNode<S> node, CommandSyntaxException exception) {
    public CommandContext<S> getContext() { return context; }
    public CommandSyntaxException getException() { return exception; }
}

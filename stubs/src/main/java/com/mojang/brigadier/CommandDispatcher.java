// Stand-in for Brigadier: the command tree's dispatcher.
package com.mojang.brigadier;

import java.util.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command";
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public CommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> built = command.build();
        return root.addChild(built) instanceof LiteralCommandNode<S> kept ? kept : built;
    }

    public ParseResults<S> parse(String command, S source) {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        CommandSyntaxException error = null;
        // Tokens are split on single spaces, so no argument can span a space, unlike Brigadier,
        // whose greedy string arguments can.
        for (String token : command.split(" ", -1)) {
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren())
                if (child.isLiteral() && child.getName().equals(token) && child.canUse(source)) next = child;
            // Then argument children, in order.
            for (CommandNode<S> child : node.getChildren()) {
                if (next != null || child.isLiteral() || !child.canUse(source)) continue;
                StringReader reader = new StringReader(token);
                try {
                    Object value = child.getType().parse(reader);
                    if (reader.canRead()) throw new CommandSyntaxException("Trailing data after argument");
                    args.put(child.getName(), value);
                    next = child;
                } catch (CommandSyntaxException e) { error = e; }
            }
            if (next == null) {
                if (error == null) error = new CommandSyntaxException(UNKNOWN);
                break;
            }
            node = next;
            error = null;
        }
        // Only the last error is kept, while Brigadier's ParseResults holds a map of errors by
        // node.
        return new ParseResults<>(new CommandContext<>(source, command, args), node, error);
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.exception() != null) throw parse.exception();
        Command<S> command = parse.node().getCommand();
        if (command == null) throw new CommandSyntaxException(UNKNOWN);
        return command.run(parse.context());
    }

    public int execute(String command, S source) throws CommandSyntaxException {
        return execute(parse(command, source));
    }
}

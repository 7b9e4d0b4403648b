// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a command line word
// by word (literal words first, then argument nodes), skips nodes the source may not use, and runs
// the command of the node where the line ends.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses {@code input} (no leading slash) and runs its command; returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        int cursor = 0;
        while (true) {
            // The line is split at each space, so an argument type only ever sees one word.
            // Brigadier lets an argument read from the line itself, as quoted or greedy strings do
            // across spaces.
            int end = input.indexOf(' ', cursor);
            if (end < 0) {
                end = input.length();
            }
            String word = input.substring(cursor, end);
            CommandNode<S> next = null;
            CommandSyntaxException failure = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (child instanceof LiteralCommandNode && child.canUse(source) && child.getName().equals(word)) {
                    next = child;
                    break;
                }
            }
            for (CommandNode<S> child : node.getChildren()) {
                if (next != null) {
                    break;
                }
                if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
                    try {
                        arguments.put(argument.getName(), argument.getType().parse(word));
                        // The first argument node that parses the word is kept and never
                        // revisited. Brigadier follows every matching branch and keeps the parse
                        // that gets furthest.
                        next = child;
                    } catch (CommandSyntaxException e) {
                        failure = failure == null ? e : failure;
                    }
                }
            }
            if (next == null) {
                String message = failure != null ? failure.getMessage()
                        : node == root ? "Unknown command" : "Incorrect argument for command";
                throw new CommandSyntaxException(message, input, cursor);
            }
            node = next;
            if (end == input.length()) {
                break;
            }
            cursor = end + 1;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown command", input, input.length());
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}

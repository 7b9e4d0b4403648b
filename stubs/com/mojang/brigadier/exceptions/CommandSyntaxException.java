// Stand-in for Brigadier's CommandSyntaxException: a command line that cannot be parsed or run,
// with a readable message (and where in the line it went wrong, when known).
package com.mojang.brigadier.exceptions;

@SuppressWarnings("serial")
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }

    /** The message followed by the line up to {@code cursor} and a marker, as Brigadier shows it. */
    public CommandSyntaxException(String message, String input, int cursor) {
        this(message + " at position " + cursor + ": "
                + (cursor > 10 ? "..." : "") + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]");
    }
}

// Stand-in for Brigadier: a cursor over an input string.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }

    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789.-".indexOf(peek()) >= 0) skip();
        String number = string.substring(start, cursor);
        if (number.isEmpty()) throw new CommandSyntaxException("Expected float");
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            // The cursor stays past the bad number; Brigadier's reader resets it to the start.
            throw new CommandSyntaxException("Invalid float '" + number + "'");
        }
    }
}

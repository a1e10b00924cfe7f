// Stand-in for Minecraft 1.20.1: text colours.
package net.minecraft;

public enum ChatFormatting {
    WHITE(0xFFFFFF), GRAY(0xAAAAAA), RED(0xFF5555), GREEN(0x55FF55), YELLOW(0xFFFF55);

    public final int color;

    ChatFormatting(int color) { this.color = color; }
}

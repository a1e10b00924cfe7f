// Stand-in for Minecraft 1.20.1: the GUI font, drawn with a small AWT font.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.*;

public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);
    private final Graphics2D measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    /**
     * AWT font metrics here, not the game's glyph widths, so widths differ from the game's.
     */
    public int width(String text) { return measure.getFontMetrics(awtFont).stringWidth(text); }
}

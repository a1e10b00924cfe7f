// Stand-in for Minecraft 1.20.1: something the narrator can read (the stand-in has no narrator).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}

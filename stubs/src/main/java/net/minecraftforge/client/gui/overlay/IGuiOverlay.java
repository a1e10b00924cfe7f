// Stand-in for Forge 47: a layer of the in-game HUD, drawn every frame.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.*;

public interface IGuiOverlay {
    void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight);
}

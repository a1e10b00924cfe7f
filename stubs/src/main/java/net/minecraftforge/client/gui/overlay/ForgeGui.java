// Stand-in for Forge 47: the in-game HUD with the overlays mods register.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.client.gui.*;

public class ForgeGui extends Gui {
    public final List<IGuiOverlay> overlays = new ArrayList<>();
}

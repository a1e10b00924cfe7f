// Stand-in for Minecraft 1.20.1: the in-game HUD's chat lines and action-bar text.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;

public class Gui {
    public final List<Component> chat = new ArrayList<>();
    public Component overlayMessage;

    public void receive(Component message, boolean actionBar) {
        if (actionBar) overlayMessage = message;
        else chat.add(message);
    }

    public void clear() {
        chat.clear();
        overlayMessage = null;
    }
}

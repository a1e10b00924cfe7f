// Stand-in for Minecraft 1.20.1: a key binding; the host presses and releases it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

public class KeyMapping {
    private boolean down;
    private int clickCount;

    /**
     * Ignored here; the real constructor registers the mapping.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {}

    public boolean m_90857_() { return down; }

    public void m_7249_(boolean down) { this.down = down; }

    /** True once per press. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public void press() {
        clickCount++;
        m_7249_(true);
    }

    public void release() { m_7249_(false); }

    public void reset() {
        clickCount = 0;
        down = false;
    }
}

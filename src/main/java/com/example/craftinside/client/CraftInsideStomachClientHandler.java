package com.example.craftinside.client;

import com.example.craftinside.StomachSyncPacket;

import net.minecraft.client.Minecraft;

/**
 * Decides whether a stomach sync refreshes an open screen, opens a new one, or is swallowed.
 */
public class CraftInsideStomachClientHandler {

    /**
     * Set when the screen closes itself to send a craft request, so the sync that answers the
     * craft does not open the screen again.
     */
    private static boolean suppressNextReopen = false;

    public static void onSync(StomachSyncPacket pkt) {
        Minecraft mc = Minecraft.m_91087_();
        // An open stomach screen takes the new data in place instead of a second screen opening.
        if (mc.f_91080_ instanceof StomachScreen screen) {
            screen.updateData(pkt);
            return;
        }
        // The flag is checked only when no stomach screen is open. An open screen returns earlier
        // and leaves the flag set.
        if (suppressNextReopen) {
            suppressNextReopen = false;
            return;
        }
        // No screen is open and nothing is suppressed, so this sync opens a fresh screen.
        mc.m_91152_(new StomachScreen(pkt));
    }

    public static void suppressNextReopen() {
        suppressNextReopen = true;
    }

    /** The player asked for the screen, so the sync that answers must open it. */
    public static void clearSuppressReopen() {
        suppressNextReopen = false;
    }
}

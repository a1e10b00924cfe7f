package com.example.craftinside;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.Host;

/**
 * Boots the game for a test through the same boot as the example; the log written while the mod
 * loads (the first boot) is kept.
 */
final class TestGame {
    static String loadLog;

    static Host boot() {
        // Only the first boot loads the mod, so stderr is captured only then; loadLog being set
        // makes every later boot skip the capture.
        if (loadLog == null) {
            PrintStream err = System.err;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            // Autoflush makes each printed line reach the buffer before it is read.
            System.setErr(new PrintStream(log, true));
            try {
                return Host.boot();
            } finally {
                System.setErr(err);
                loadLog = log.toString();
            }
        }
        return Host.boot();
    }

    static IStomach stomach(ServerPlayer player) {
        // Gives null for a player that has no stomach.
        return player.getCapability(CraftInsideCapabilities.STOMACH).orElse(null);
    }

    static String lastChat(Host game) {
        var chat = game.client.gui.chat;
        return chat.isEmpty() ? "" : chat.get(chat.size() - 1).getString();
    }
}

// Stand-in for Minecraft 1.20.1: the game mode a server player plays in.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public GameType m_9290_() { return gameType; }

    /** Driver: switches the player's game mode, as /gamemode does. */
    public void changeGameModeForPlayer(GameType gameType) { this.gameType = gameType; }
}

// Stand-in for Minecraft 1.20.1: a player's game mode.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, ADVENTURE;

    public boolean m_46407_() { return this == ADVENTURE; }
}

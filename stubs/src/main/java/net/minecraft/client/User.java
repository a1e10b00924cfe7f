// Stand-in for Minecraft 1.20.1: the signed-in user (offline here).
package net.minecraft.client;

/**
 * Only the name; the game's user also holds a UUID and an access token.
 */
public record User(String m_92546_) {}

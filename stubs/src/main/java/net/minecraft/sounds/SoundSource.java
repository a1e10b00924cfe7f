// Stand-in for Minecraft 1.20.1: sound categories.
package net.minecraft.sounds;

/**
 * Fewer categories than the game's enum, so ordinals differ.
 */
public enum SoundSource { MASTER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT }

// Stand-in for Minecraft 1.20.1: block entities (none exist in the stand-in world).
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {}

// Stand-in for Forge 47: one registered config of a mod.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.*;

public record ModConfig(ModConfig.Type getType, ForgeConfigSpec getSpec, String getModId) {
    public enum Type { COMMON, CLIENT, SERVER }
}

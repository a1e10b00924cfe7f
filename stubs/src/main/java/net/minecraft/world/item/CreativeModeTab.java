// Stand-in for Minecraft 1.20.1: a creative inventory tab (the vanilla ones are named by CreativeModeTabs).
package net.minecraft.world.item;

public class CreativeModeTab {}

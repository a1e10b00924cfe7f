// Stand-in for Minecraft 1.20.1: the enchantments the stand-in has.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44985_ = new Enchantment("enchantment.minecraft.silk_touch");
}

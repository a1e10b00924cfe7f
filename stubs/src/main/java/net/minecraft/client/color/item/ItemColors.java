// Stand-in for Minecraft 1.20.1: item tints; spawn eggs are tinted with their two colours.
package net.minecraft.client.color.item;

import net.minecraft.world.item.*;
import net.minecraftforge.common.*;

public class ItemColors {
    /** -1 means no tint. */
    public int m_92676_(ItemStack stack, int tintIndex) {
        // Only spawn eggs are tinted here; the game looks up the colour registered for each item.
        return stack.m_41720_() instanceof ForgeSpawnEggItem egg ? egg.getColor(tintIndex) : -1;
    }
}

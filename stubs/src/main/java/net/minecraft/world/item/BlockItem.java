// Stand-in for Minecraft 1.20.1: the item of a block.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class BlockItem extends Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public BlockItem(Block block, Properties properties) {
        super(properties);
        BY_BLOCK.put(block, this);
    }

    /**
     * Built from the item's id; Minecraft asks the block for it.
     */
    @Override
    public String m_5524_() { return "block." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.'); }
}

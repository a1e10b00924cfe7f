// Stand-in for Minecraft 1.20.1: a pig, which drops one to three porkchops.
package net.minecraft.world.entity.animal;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Pig extends AgeableMob {
    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) { return EntityType.PIG.m_20615_(level); }

    @Override
    protected void dropDeathLoot(List<ItemEntity> drops) {
        // Always raw and ignores Looting; Minecraft drops cooked porkchops from a burning pig.
        drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), new ItemStack(Items.PORKCHOP, 1 + f_19796_.m_188503_(3))));
    }
}

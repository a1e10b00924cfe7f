// Stand-in for Forge 47: a spawn egg for a registered entity type; its two colours tint the egg.
package net.minecraftforge.common;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final int backgroundColor, highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public int getColor(int tintIndex) { return tintIndex == 0 ? backgroundColor : highlightColor; }

    /** Spawns one on top of the clicked block. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        Mob mob = type.get().m_20615_(level);
        if (mob == null) return InteractionResult.FAIL;
        // The clicked face is ignored and spawners are left alone here, while vanilla can spawn
        // beside the clicked face or set a clicked spawner's type.
        BlockPos pos = context.getClickedPos();
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, level.random.m_188501_() * 360F, 0);
        level.m_7967_(mob);
        context.getItemInHand().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}

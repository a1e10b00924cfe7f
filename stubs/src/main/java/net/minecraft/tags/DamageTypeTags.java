// Stand-in for Minecraft 1.20.1: damage type tags.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;

public interface DamageTypeTags {
    TagKey<DamageType> f_268745_ = TagKey.create(Registries.f_268580_, new ResourceLocation("is_fire"));
}

// Stand-in for Forge 47: item use events.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.*;

public class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;
    private final ItemStack item;

    protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        this.entity = entity;
        this.item = item;
    }

    public LivingEntity getEntity() { return entity; }

    public ItemStack getItem() { return item; }

    /** The entity finished using the item; the item is the stack as it was before. */
    public static class Finish extends LivingEntityUseItemEvent {
        /**
         * Duration and result are ignored here; Forge keeps the result, which handlers can replace
         * with setResultStack.
         */
        public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) { super(entity, item); }
    }
}

/*
 * An item that carries a fixed HopperTier, given at construction and read through getTier, and
 * whose Equipable slot from m_40402_ is always HEAD.
 */
package com.example.craftinside;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;

public class SuckingHopperItem extends Item implements Equipable {

    private final HopperTier tier;

    public SuckingHopperItem(Properties props, HopperTier tier) {
        super(props);
        this.tier = tier;
    }

    public HopperTier getTier() {
        return tier;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }
}

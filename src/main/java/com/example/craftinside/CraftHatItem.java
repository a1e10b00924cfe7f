/*
 * Defines an item worn in the HEAD slot that adds a single attribute modifier while in that slot.
 * Using it hands off to the inherited m_269277_ with the item itself as the Equipable, so the slot
 * it picks comes from the override below. The modifier always reuses one fixed UUID, so each query
 * for the slot's attributes yields a modifier with the same identity. The tooltip adds one gray
 * translated line after the inherited lines.
 */
package com.example.craftinside;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Wearable head-slot hat that grants one point of armor.
 */
public class CraftHatItem extends Item implements Equipable {

    /** Fixed UUID for the hat's armor modifier. */
    private static final UUID ARMOR_MODIFIER_UUID =
            UUID.fromString("2c1c1c7a-6a3a-4f3a-9d0a-9b1f9c6a1a10");

    public CraftHatItem(Properties properties) {
        super(properties);
    }

    @Override
    public EquipmentSlot m_40402_() {
        // Any use routed through this Equipable resolves to HEAD.
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Passes this item as the first argument, tying the use to the HEAD slot returned above.
        return this.m_269277_(this, level, player, hand);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Only HEAD gets the bonus; every other slot falls back to the inherited attribute map.
        if (slot == EquipmentSlot.HEAD) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // ADDITION of 1.0 raises the attribute by a flat 1, e.g. a value of 5 becomes 6.
            builder.put(Attributes.f_22284_, new AttributeModifier(
                    ARMOR_MODIFIER_UUID, "Craft hat armor", 1.0, AttributeModifier.Operation.ADDITION));
            // The built multimap is immutable, so callers cannot add entries to it.
            return builder.build();
        }
        return super.m_7167_(slot);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // Inherited lines go first, so the gray line lands at the end of the tooltip.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.craftinside.craft_hat.mastery_bonus")
                .m_130940_(ChatFormatting.GRAY));
    }
}

// Stand-in for Minecraft 1.20.1: an item worn in an equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public interface Equipable {
    EquipmentSlot m_40402_();

    /** Puts the held stack into its slot and what was there into the hand. */
    default InteractionResultHolder<ItemStack> m_269277_(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        EquipmentSlot slot = LivingEntity.getEquipmentSlotForItem(held);
        ItemStack worn = player.m_6844_(slot);
        // No curse of binding check, unlike the game.
        if (ItemStack.isSameItem(held, worn)) return InteractionResultHolder.fail(held);
        player.m_8061_(slot, held.m_41777_());
        return InteractionResultHolder.sidedSuccess(worn.m_41619_() ? ItemStack.f_41583_ : worn.m_41777_(), level.f_46443_);
    }
}

package com.example.craftinside;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = CraftInside.MODID)
public class CraftInsideServerEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick on the server only; the END phase means vanilla player updates have
        // already run.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer sp)) return;
        sp.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            // Crafting, eating and self-eating advance before the vacuum check, in that order each
            // tick.
            stomach.tickCrafting(sp);
            stomach.tickEating(sp);
            stomach.tickEatingSelf(sp);

            // Stop vacuuming once no sucking hopper is held in either hand
            boolean hasHopper = sp.m_21205_().m_41720_() instanceof SuckingHopperItem
                    || sp.m_21206_().m_41720_() instanceof SuckingHopperItem;
            // Vacuuming stops as soon as neither hand holds a hopper, so swapping items ends it.
            if (stomach.isVacuuming() && !hasHopper) {
                CraftInsideVacuumHandler.stopVacuum(sp);
            }

            stomach.tickVacuuming(sp);
        });
    }

    /** Re-send active craft ticks on login. */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            sp.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(s -> {
                // Only an active craft is re-sent; an idle client receives nothing.
                if (s.isCrafting()) {
                    CraftInsideNetwork.CHANNEL.send(
                            PacketDistributor.PLAYER.with(() -> sp),
                            new CraftSyncPacket(s.getCraftingTicksTotal(), s.getCraftingTicksRemaining())
                    );
                }
            });
        }
    }

    /** Gain craft mastery when a player finishes using a Craftick item. */
    @SubscribeEvent
    public static void onFinishUsingItem(LivingEntityUseItemEvent.Finish event) {
        // The item check comes first because it is cheaper than the player type check.
        if (event.getItem().m_41720_() != CraftInside.CRAFTICK.get()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        player.getCapability(CraftInsideCapabilities.STOMACH)
                .ifPresent(IStomach::gainCraftMasteryFromCraftick);
    }

    /** Intercept deaths caused by the vacuum — put the loot into the stomach rather than spawning it. */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Removing the entry means each capture redirects exactly one drop event.
        var attacker = CraftInsideVacuumHandler.consumePendingVacuumKill(event.getEntity().m_20148_());
        if (attacker == null) return;

        // Cancelling keeps the loot from spawning in the world; it goes only to the attacker's
        // stomach.
        event.setCanceled(true);
        attacker.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            for (var drop : event.getDrops()) {
                ItemStack dropStack = drop.m_32055_();
                // Empty stacks are skipped so no zero-count entries reach the stomach.
                if (!dropStack.m_41619_()) {
                    stomach.addItem(dropStack.m_41720_(), dropStack.m_41613_());
                }
            }
        });
    }

    /**
     * If a player tosses the item they are currently eating, cancel the toss and the eating
     * and give the stack back (or drop it if the inventory is full). When the toss goes
     * through, notify any nearby CraftickEntity owned by this player.
     */
    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            ItemStack eatingItem = stomach.getEatingItem();
            ItemStack tossed = event.getEntity().m_32055_();

            // Matching is by item type only, so tossing any stack of the same item as the one
            // being eaten is cancelled.
            if (!eatingItem.m_41619_() && tossed.m_41720_() == eatingItem.m_41720_()) {
                event.setCanceled(true);
                stomach.cancelEating();
                // When the inventory cannot take the stack it is dropped instead, so it is never
                // lost.
                if (!player.m_150109_().m_36054_(tossed)) {
                    player.m_5552_(tossed, 0.5f);
                }
            }
        });

        // The Craftick is notified only when the toss actually goes through.
        if (!event.isCanceled()) {
            notifyNearbyCraftick(player, event.getEntity());
        }
    }

    /** Find owned CraftickEntities within range and notify them of the toss. */
    private static void notifyNearbyCraftick(ServerPlayer player, ItemEntity itemEntity) {
        // Searches a box grown by 24 blocks on every side of the player's bounds.
        List<CraftickEntity> craftickList = player.m_9236_().m_45976_(
            CraftickEntity.class,
            player.m_20191_().m_82400_(24.0)
        );
        for (CraftickEntity craftick : craftickList) {
            // Only Craftick entities owned by this player react.
            if (craftick.m_21830_(player)) {
                craftick.notifyOwnerThrewItem(itemEntity);
            }
        }
    }
}

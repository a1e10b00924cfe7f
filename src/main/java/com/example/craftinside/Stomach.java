package com.example.craftinside;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server-side implementation of {@link IStomach}.
 *
 * <p>
 * Handles three key systems:
 * <ol>
 *   <li><b>Storage &amp; Crafting</b>: {@link #addItem}, {@link #removeItem},
 *       and crafting timer logic with advancement grants for outputs.</li>
 *   <li><b>Eating Animation &amp; Mastery</b>: bite animation state,
 *       mastery growth per bite, dynamic bite duration, and craftick/table
 *       special behaviors.</li>
 *   <li><b>Vacuum Pull (server authoritative)</b>: item capture,
 *       mob capture on contact, and tier-dependent block
 *       breaking while vacuuming is active.</li>
 * </ol>
 * </p>
 */
public class Stomach implements IStomach {

    // ── Constants ──────────────────────────────────────────────────────────────
    /** Base bite duration in ticks before any mastery scaling. */
    private static final int BASE_EAT_TICKS = 32;
    /** Interval between particle/sound effect bursts while eating. */
    private static final int EAT_EFFECT_INTERVAL = 4;
    /** Interval in ticks between repeated self-bite damage pulses. */
    private static final int OWN_HAND_DAMAGE_INTERVAL = 10;
    /** Damage amount applied per own-hand pulse. */
    private static final float OWN_HAND_DAMAGE_AMOUNT = 1.0F;
    /** Mastery gain from each processed item bite. */
    private static final float MASTERY_INCREMENT_PER_ITEM = 0.001F;

    private static final int CRAFT_BASE_TICKS = 70;
    private static final int CRAFT_MIN_TICKS = 5;
    private static final int CRAFT_PER_ITEM_BONUS_TICKS = 10;
    private static final float CRAFT_MASTERY_PER_CRAFTICK = 0.1F;
    private static final float CRAFT_HAT_MASTERY_BONUS = 0.3F;

    /** Vacuum detection radius in blocks around the player's eye. */
    private static final double VACUUM_RADIUS = 20.0;
    /**
     * Minimum dot(directionToTarget, lookVector) value to start pulling a target.
     * 0.85 is roughly a 30-degree half-cone.
     */
    private static final double VACUUM_CONE_COS = 0.85;
    /** Distance within which pulled items/mobs are captured into storage/deleted. */
    private static final double VACUUM_CAPTURE_DISTANCE = 1.1;
    /** Base pull speed (blocks/tick) applied before distance-based acceleration. */
    private static final double VACUUM_PULL_SPEED = 0.52;
    /** Maximum multiplier applied as a pull target approaches the player. */
    private static final double VACUUM_MAX_SPEED_MULTIPLIER = 2.25;
    /** Temporary pickup delay to prevent ground pickup conflicts during tracking. */
    private static final int VACUUM_PICKUP_DELAY = 10;
    /** Block-breaking reach radius for the vacuum beam. */
    private static final double VACUUM_BLOCK_RADIUS = 12.0;
    /** Upper bound of blocks broken per tick while block vacuuming. */
    private static final int VACUUM_BLOCK_BREAK_PER_TICK = 9;
    /** Custom damage type identifier used by own-hand self-bite ticks. */
    private static final ResourceKey<DamageType> SELF_BITE_DAMAGE_TYPE =
        ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(CraftInside.MODID, "self_bite"));

    // ── State ──────────────────────────────────────────────────────────────────
    /** Persistent stockpile keyed by item type. */
    private final Map<Item, Integer> contents = new LinkedHashMap<>();

    /** The item type being crafted, or null if idle. */
    private Item craftingResult;
    /** How many output items will be produced on completion. */
    private int craftingResultCount;
    /** Remaining craft time in ticks. */
    private int craftingTicksRemaining;
    /** Total craft duration in ticks. */
    private int craftingTicksTotal;

    /** Visual-only stack currently being chewed (not deducted from inventory). */
    private ItemStack eatingRealUnit = ItemStack.f_41583_;
    /** Ticks remaining until the current bite is committed. */
    private int eatingTicksRemaining;
    /** Inventory slot to consume from when the current bite completes. */
    private int eatingSlot = -1;
    /** True while a self-bite pulse loop is active. */
    private boolean eatingOwnHand;
    /** Counter used to pace self-bite damage pulses. */
    private int eatingOwnHandTickCounter;

    /** Current bite-speed mastery multiplier (starts at 1.0). */
    private float mastery = 1.0f;
    /** Current crafting-speed mastery multiplier (starts at 1.0). */
    private float craftMastery = 1.0f;

    /** Whether server-side vacuum pull is currently active for this player. */
    private boolean vacuuming;
    /** Hand holding the SuckingHopper for tier resolution. */
    private InteractionHand vacuumingHand = InteractionHand.MAIN_HAND;
    /** Tracked item entities currently being pulled, mapped to initial distance. */
    private final Map<ItemEntity, Double> pulledItems = new HashMap<>();
    /** Tracked living entities currently being pulled, mapped to initial distance. */
    private final Map<LivingEntity, Double> pulledMobs = new HashMap<>();

    // ── Storage & Crafting ─────────────────────────────────────────────────────

    @Override
    public void addItem(Item item, int count) {
        // Adds to any existing count for the item; a new item is appended at the end, because the
        // map is a LinkedHashMap whose iteration order is insertion order, and that order is also
        // the order written to NBT.
        contents.merge(item, count, Integer::sum);
    }

    @Override
    public boolean removeItem(Item item, int count) {
        Integer current = contents.get(item);
        // A missing item or too small a count removes nothing and returns false, so a partial
        // removal never happens.
        if (current == null || current < count) return false;
        // An exact match removes the key rather than storing zero, so getContents never lists an
        // item with a count of zero.
        if (current.equals(count)) contents.remove(item);
        else contents.put(item, current - count);
        return true;
    }

    @Override
    public Map<Item, Integer> getContents() {
        // Returns the live backing map, so a caller's changes go straight into the stockpile.
        return contents;
    }

    @Override
    public boolean isCrafting() {
        // A non-null craftingResult is the only sign of an active craft; the tick counters are not
        // checked.
        return craftingResult != null;
    }

    @Override
    public void startCrafting(Item resultItem, int resultCount, int totalTicks) {
        // Overwrites any craft already in progress without producing its output.
        craftingResult = resultItem;
        craftingResultCount = resultCount;
        craftingTicksTotal = totalTicks;
        craftingTicksRemaining = totalTicks;
    }

    /**
     * Advance crafting by one tick.
     *
     * <p>On completion: creates the output {@link net.minecraft.world.item.ItemStack} and
     * drops it at the player, plays a feedback sound, grants the advancement,
     * then resets crafting state.</p>
     */
    @Override
    public void tickCrafting(ServerPlayer player) {
        // An idle stomach does nothing, so calling this every tick is harmless.
        if (craftingResult == null) return;

        craftingTicksRemaining--;
        // Uses <= 0 so that a craft started or loaded with zero or negative ticks still finishes
        // on its next tick.
        if (craftingTicksRemaining <= 0) {
            // Craft complete — create output item and drop it at the player.
            ItemStack result = new ItemStack(craftingResult, craftingResultCount);
            player.m_36176_(result, false);

            // Audio feedback at 60 % volume
            player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_12019_,
                SoundSource.PLAYERS,
                0.6f,
                1.2f
            );

            // The advancement is granted on every completion; any repeat grant is left to
            // CraftInsideAdvancements.
            CraftInsideAdvancements.grant(player, CraftInsideAdvancements.TOTALLY_NORMAL_DIGESTION);

            // Clearing craftingResult ends the craft, as isCrafting() reads only that field.
            craftingResult = null;
            craftingResultCount = 0;
            craftingTicksTotal = 0;
            craftingTicksRemaining = 0;
        }
    }

    @Override
    public int getCraftingTicksRemaining() {
        return craftingTicksRemaining;
    }

    @Override
    public int getCraftingTicksTotal() {
        return craftingTicksTotal;
    }

    // ── Eating Animation ───────────────────────────────────────────────────────

    @Override
    public boolean isEating() {
        // Eating is active exactly while eatingRealUnit is non-empty; cancelEating and bite
        // completion both set it to the empty stack.
        return !eatingRealUnit.m_41619_();
    }

    @Override
    public ItemStack getEatingItem() {
        return eatingRealUnit;
    }

    @Override
    public void startEating(ItemStack realUnit, int slot) {
        // The stack is copied so that later changes to the inventory stack cannot alter the chewed
        // stack or the particle sprite.
        eatingRealUnit  = realUnit.m_41777_();
        // Bite length is fixed when the bite starts; mastery gained during the bite only affects
        // the next bite.
        eatingTicksRemaining = getEatTicks();
        eatingSlot      = slot;
    }

    /**
     * Cancel the current eating animation without consuming or storing anything.
     *
     * <p>The inventory slot is left untouched.</p>
     */
    @Override
    public void cancelEating() {
        // This only clears eating state and does not touch the self-bite loop, which
        // cancelEatingSelf ends.
        eatingRealUnit       = ItemStack.f_41583_;
        eatingTicksRemaining = 0;
        eatingSlot           = -1;
    }

    /**
     * Advances one tick of the bite animation.
     *
     * <p>Crumb particles and chew sounds fire every {@link #EAT_EFFECT_INTERVAL}
     * ticks.</p>
     *
     * <p>On completion (timer reaches 0):</p>
     * <ol>
     *   <li>The targeted slot is read again from the player's <b>current</b>
     *       inventory so that any modifications during eating are handled.</li>
     *   <li>If the slot still holds the expected item, one unit is consumed.</li>
     *   <li>The craftick or crafting-table special-case is applied.</li>
     *   <li>If the slot still holds anything, eating continues with one unit of it;
     *       otherwise eating stops and the self-bite loop starts.</li>
     * </ol>
     */
        @Override
        public void tickEating(ServerPlayer player) {
            // Nothing to chew when the stack is empty; this also covers the state after
            // cancelEating.
            if (eatingRealUnit.m_41619_()) return;

            // Periodic visual effects — crumbs spit out of the mouth + chew sound.
            if (player.f_19797_ % EAT_EFFECT_INTERVAL == 0) {
                // Spawn crumb particles at a point in front of the player's face.
                // Offset: forward 0.6 blocks, down 0.25 (mouth height).
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    Vec3 mouthOffset = new Vec3(0.0, -0.25, 0.6);
                    // The offset is rotated first by pitch and then by yaw, both in radians, so
                    // the mouth point follows the player's look; swapping the two rotations would
                    // put the crumbs in the wrong place.
                    mouthOffset = mouthOffset.m_82496_(-player.m_146909_() * ((float) Math.PI / 180f));
                    mouthOffset = mouthOffset.m_82524_(-player.m_146908_() * ((float) Math.PI / 180f));
                    // Adds the offset to the eye position to get world coordinates for the crumb
                    // spawn point.
                    final Vec3 mouthPos = mouthOffset.m_82520_(player.m_20185_(), player.m_20188_(), player.m_20189_());

                    // Tinted crumbs: item particle carrying the stack so the sprite tracks real item variant.
                    ItemParticleOption crumbOpt = new ItemParticleOption(
                        CraftInsideParticles.TINTED_ITEM_CRUMBS.get(), eatingRealUnit);
                    // The twelve crumbs drift apart by at most ±0.01 horizontally and fall at 0.03
                    // to 0.07 blocks per tick.
                    for (int i = 0; i < 12; i++) {
                        double vx = (player.m_217043_().m_188500_() - 0.5) * 0.02;
                        double vy = -0.03 - player.m_217043_().m_188500_() * 0.04;
                        double vz = (player.m_217043_().m_188500_() - 0.5) * 0.02;
                        // Count 0 makes the three values after the position act as one velocity
                        // rather than a random spread.
                        serverLevel.m_8767_(
                            crumbOpt,
                            mouthPos.f_82479_, mouthPos.f_82480_, mouthPos.f_82481_,
                            0, vx, vy, vz, 1.0
                        );
                    }
                }
                player.m_9236_().m_5594_(
                    null,
                    player.m_20183_(),
                    SoundEvents.f_11912_,
                    SoundSource.PLAYERS,
                    0.7f,
                    1.0f + (player.m_217043_().m_188501_() - 0.5f) * 0.2f
                );
            }

            eatingTicksRemaining--;
            if (eatingTicksRemaining <= 0) {
                // ── Bite complete: consume the item now (not before) ──────────────
                // Re-read slot from current inventory to guard against mid-eat changes.
                int slot = eatingSlot;
                ItemStack current = player.m_150109_().m_8020_(slot);

                // The unit is consumed only if the slot still holds the same item type, so if the
                // slot was emptied or swapped mid-bite nothing is taken, and no mastery or
                // advancement is granted.
                if (!current.m_41619_() && current.m_41720_() == eatingRealUnit.m_41720_()) {
                    current.m_41774_(1);

                    Item realItem = eatingRealUnit.m_41720_();

                    // Crafticks and crafting tables are never stored in contents; every branch
                    // grants the same bite mastery.
                    if (realItem == CraftInside.CRAFTICK.get()) {
                        // Eating a craftick gives the usual mastery gain
                        // and raises crafting mastery.
                        mastery += MASTERY_INCREMENT_PER_ITEM;
                        gainCraftMasteryFromCraftick();
                        player.m_5661_(
                            Component.m_237115_("message.craftinside.craftick_eaten"),
                            true
                        );
                    } else if (realItem == Items.f_41960_) {
                        // Spawn a craftick instead of storing the table.
                        mastery += MASTERY_INCREMENT_PER_ITEM;
                        CraftickEntity.spawnFrom(player);
                        player.m_5661_(
                            Component.m_237115_("message.craftinside.crafting_table_eaten"),
                            true
                        );
                    } else {
                        addItem(realItem, 1);
                        mastery += MASTERY_INCREMENT_PER_ITEM;
                        // Read after addItem, so the message shows the total including this bite.
                        int total = contents.getOrDefault(realItem, 0);
                        player.m_5661_(
                            Component.m_237110_(
                                "message.craftinside.eaten",
                                eatingRealUnit.m_41786_(), total
                            ),
                            true
                        );
                    }

                    CraftInsideAdvancements.grant(player, CraftInsideAdvancements.FIRST_BITE);
                }

                // Continue with whatever is still in the slot,
                // otherwise stop chewing and start biting the own hand.
                ItemStack next = player.m_150109_().m_8020_(slot);
                // The next bite reads the slot again and copies one unit, so the chewed stack
                // never counts as more than one item.
                if (!next.m_41619_()) {
                    ItemStack nextUnit = next.m_41777_();
                    nextUnit.m_41764_(1);
                    eatingRealUnit = nextUnit;
                    // Each new bite recomputes its length, so mastery gained on the previous bite
                    // takes effect at once.
                    eatingTicksRemaining = getEatTicks();
                    eatingSlot = slot;
                } else {
                    eatingRealUnit = ItemStack.f_41583_;
                    eatingTicksRemaining = 0;
                    eatingSlot = -1;
                    // An empty slot moves straight into the self-bite loop with no gap in between.
                    startEatingSelf();
                }
            }
        }

    // ── Self-bite loop ─────────────────────────────────────────────────────────

    @Override
    public boolean isEatingSelf() { return eatingOwnHand; }

    @Override
    public void startEatingSelf() { eatingOwnHand = true; eatingOwnHandTickCounter = 0; }

    @Override
    public void cancelEatingSelf() { eatingOwnHand = false; eatingOwnHandTickCounter = 0; }

    /**
     * Each tick: play the chew sound every {@link #EAT_EFFECT_INTERVAL} ticks
     * and apply self-bite damage every {@link #OWN_HAND_DAMAGE_INTERVAL} ticks.
     */
    @Override
    public void tickEatingSelf(ServerPlayer player) {
        if (!eatingOwnHand) return;

        // Chew sound every 4 ticks (same cadence as item eating).
        if (player.f_19797_ % EAT_EFFECT_INTERVAL == 0) {
            player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_11912_,
                SoundSource.PLAYERS,
                0.7f,
                1.0f + (player.m_217043_().m_188501_() - 0.5f) * 0.2f
            );
        }

        eatingOwnHandTickCounter++;
        // With an interval of 10, damage lands every 10 ticks (about twice a second) while chew
        // sounds play every 4.
        if (eatingOwnHandTickCounter >= OWN_HAND_DAMAGE_INTERVAL) {
            eatingOwnHandTickCounter = 0;

            // Self-bite damage — resolved from the data-driven damage type via holder reference.
            Holder<DamageType> selfBiteType = player.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(SELF_BITE_DAMAGE_TYPE);
            // The player is both victim and source of the damage.
            DamageSource selfBiteDamage = new DamageSource(selfBiteType, player);
            player.m_6469_(selfBiteDamage, OWN_HAND_DAMAGE_AMOUNT);
        }
    }

    // ── Mastery ────────────────────────────────────────────────────────────────

    @Override
    public float getMastery() {
        return mastery;
    }

    @Override
    public void setMastery(float mastery) {
        this.mastery = mastery;
    }

    /**
     * Hyperbolic speed-scaling formula:
     * <pre>  bite_ticks = max(1, round({@value #BASE_EAT_TICKS} / mastery))</pre>
     *
     * <ul>
     *   <li>mastery = 1.0 → 32 ticks (1.6 s) — baseline</li>
     *   <li>mastery = 2.0 → 16 ticks (0.8 s) — 2× faster</li>
     *   <li>mastery = 4.0 →  8 ticks (0.4 s) — 4× faster</li>
     *   <li>mastery = 8.0 →  4 ticks (0.2 s)</li>
     * </ul>
     *
     * mastery is a pure float multiplier — no cap. Every completed bite,
     * crafticks and crafting tables included, grants +0.001.
     */
    @Override
    public int getEatTicks() {
        // Example: mastery 1.5 gives 32 / 1.5 = 21.33, which rounds to 21 ticks. The max(1) floor
        // keeps bites at least one tick long at very high mastery. At zero mastery the division
        // gives infinity, and Math.round clamps that to Integer.MAX_VALUE.
        return Math.max(1, Math.round(BASE_EAT_TICKS / mastery));
    }

    @Override
    public float getCraftMastery() {
        return craftMastery;
    }

    @Override
    public void setCraftMastery(float craftMastery) {
        this.craftMastery = craftMastery;
    }

    @Override
    public void gainCraftMasteryFromCraftick() {
        // Each craftick adds a flat 0.1, so the gain is linear rather than compounding.
        craftMastery += CRAFT_MASTERY_PER_CRAFTICK;
    }

    @Override
    public int getCraftTicks(int totalIngredients, boolean craftHatEquipped) {
        // The hat multiplies mastery by 1.3 instead of adding to it.
        float effectiveMastery = craftMastery * (craftHatEquipped ? (1.0F + CRAFT_HAT_MASTERY_BONUS) : 1.0F);
        int rawTicks = CRAFT_BASE_TICKS + (totalIngredients * CRAFT_PER_ITEM_BONUS_TICKS);
        // Example: 4 ingredients give 70 + 40 = 110 raw ticks; at mastery 1.0 with the hat, 110 /
        // 1.3 = 84.6, which rounds to 85. The result is never below 5 ticks.
        return Math.max(CRAFT_MIN_TICKS, Math.round(rawTicks / effectiveMastery));
    }

    // ── Vacuum ─────────────────────────────────────────────────────────────────

    @Override
    public boolean isVacuuming() {
        return vacuuming;
    }

    @Override
    public void startVacuuming(InteractionHand hand) {
        vacuuming = true;
        vacuumingHand = hand;
    }

    @Override
    public void stopVacuuming() {
        vacuuming = false;
        // Releasing restores gravity to entities that are still alive and clears tracking, so
        // nothing stays floating after the vacuum stops.
        releasePulledItems();
        releasePulledMobs();
    }

    @Override
    public void tickVacuuming(ServerPlayer player) {
        if (!vacuuming) return;

        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20154_();
        // The tier is resolved every tick from the hand, so switching items changes the tier at
        // once.
        HopperTier tier = resolveTier(player);

        // Items are pulled at every tier; only mobs and blocks depend on the tier.
        tickItemVacuum(player, eyePos, look);

        if (tier.sucksMobs()) {
            tickMobVacuum(player, eyePos, look);
        } else if (!pulledMobs.isEmpty()) {
            // Current tier can't pull mobs — release any mobs previously in tow.
            releasePulledMobs();
        }

        if (tier.sucksBlocks()) {
            tickBlockVacuum(player, eyePos, look);
        }
    }

    /**
     * Look up the tier of the SuckingHopperItem currently held. Falls back
     * to {@link HopperTier#BASIC} if the held stack is empty/wrong type.
     */
    private HopperTier resolveTier(ServerPlayer player) {
        ItemStack heldHopper = player.m_21120_(vacuumingHand);
        if (heldHopper.m_41720_() instanceof SuckingHopperItem hopperItem) {
            return hopperItem.getTier();
        }
        return HopperTier.BASIC;
    }

    private void tickItemVacuum(ServerPlayer player, Vec3 eyePos, Vec3 look) {
        Set<ItemEntity> stillPulling = new HashSet<>();
        List<ItemEntity> nearby = player.m_9236_().m_45976_(
            ItemEntity.class,
            player.m_20191_().m_82400_(VACUUM_RADIUS)
        );

        for (ItemEntity itemEntity : nearby) {
            if (!itemEntity.m_6084_() || itemEntity.m_32055_().m_41619_()) continue;

            Vec3 toItem = itemEntity.m_20182_().m_82546_(eyePos);
            double distance = toItem.m_82553_();

            // The box reaches out to 20 blocks along each axis, so corners are cut off by this
            // spherical check. Near-zero distances are skipped to avoid dividing by about zero on
            // the next line.
            if (distance > VACUUM_RADIUS || distance < 0.0001) continue;

            Vec3 direction = toItem.m_82490_(1.0 / distance);

            boolean alreadyPulling = pulledItems.containsKey(itemEntity);
            // The cone check applies only to first capture; an item already being pulled keeps
            // coming when the player looks away, as long as it stays within the radius.
            if (!alreadyPulling && direction.m_82526_(look) < VACUUM_CONE_COS) {
                continue;
            }

            if (distance <= VACUUM_CAPTURE_DISTANCE) {
                ItemStack stack = itemEntity.m_32055_();
                // The whole stack is stored under its item type only, so other stack data is not
                // kept in contents.
                addItem(stack.m_41720_(), stack.m_41613_());
                itemEntity.m_146870_();
                // Removed here so the cleanup below does not try to restore gravity on a discarded
                // entity.
                pulledItems.remove(itemEntity);

                player.m_9236_().m_5594_(
                    null,
                    player.m_20183_(),
                    SoundEvents.f_12321_,
                    SoundSource.PLAYERS,
                    0.5f,
                    1.0f
                );
                continue;
            }

            // The first distance seen becomes the reference for acceleration. Example: first seen
            // at 10 blocks, now at 4, progress is 0.6, giving a multiplier of 1 + 0.6 × 1.25 =
            // 1.75 and a speed of 0.91 blocks per tick toward the eye.
            double initialDistance = pulledItems.computeIfAbsent(itemEntity, unused -> distance);
            double progress = Mth.m_14008_(1.0 - (distance / initialDistance), 0.0, 1.0);
            double speedMultiplier = 1.0 + (progress * (VACUUM_MAX_SPEED_MULTIPLIER - 1.0));
            // The negative scale turns the outward direction into a pull toward the eye.
            Vec3 pull = direction.m_82490_(-VACUUM_PULL_SPEED * speedMultiplier);

            itemEntity.m_20242_(true);
            // The pickup delay is set again every tick, so the item cannot be picked up normally
            // while it is being pulled.
            itemEntity.m_32010_(VACUUM_PICKUP_DELAY);
            // Velocity is zeroed before the push, so each tick's motion is exactly the pull and
            // momentum never builds up.
            itemEntity.m_20256_(Vec3.f_82478_);
            itemEntity.m_5997_(pull.f_82479_, pull.f_82480_, pull.f_82481_);
            stillPulling.add(itemEntity);
        }

        // Entities that left the radius or the loaded list stop being tracked; gravity is restored
        // only on those still alive.
        pulledItems.keySet().removeIf(item -> {
            if (!stillPulling.contains(item)) {
                if (item.m_6084_()) {
                    item.m_20242_(false);
                }
                return true;
            }
            return false;
        });
    }

    private void tickMobVacuum(ServerPlayer player, Vec3 eyePos, Vec3 look) {
        Set<LivingEntity> stillPulling = new HashSet<>();
        List<LivingEntity> nearby = player.m_9236_().m_6443_(
            LivingEntity.class,
            player.m_20191_().m_82400_(VACUUM_RADIUS),
            entity -> entity != player
                && entity.m_6084_()
                && !(entity instanceof Player)
                // Bosses are never pulled.
                && !(entity instanceof WitherBoss)
                && !(entity instanceof EnderDragon)
        );

        for (LivingEntity mob : nearby) {
            Vec3 toMob = mob.m_20182_().m_82546_(eyePos);
            double distance = toMob.m_82553_();
            if (distance > VACUUM_RADIUS || distance < 0.0001) continue;

            Vec3 direction = toMob.m_82490_(1.0 / distance);
            boolean alreadyPulling = pulledMobs.containsKey(mob);
            if (!alreadyPulling && direction.m_82526_(look) < VACUUM_CONE_COS) {
                continue;
            }

            if (distance <= VACUUM_CAPTURE_DISTANCE) {
                // Removed from tracking before captureMob, so cleanup never touches a captured
                // mob.
                pulledMobs.remove(mob);
                CraftInsideVacuumHandler.captureMob(player, mob);
                player.m_9236_().m_5594_(
                    null,
                    player.m_20183_(),
                    SoundEvents.f_12321_,
                    SoundSource.PLAYERS,
                    0.5f,
                    1.0f
                );
                continue;
            }

            double initialDistance = pulledMobs.computeIfAbsent(mob, unused -> distance);
            double progress = Mth.m_14008_(1.0 - (distance / initialDistance), 0.0, 1.0);
            double speedMultiplier = 1.0 + (progress * (VACUUM_MAX_SPEED_MULTIPLIER - 1.0));
            Vec3 pull = direction.m_82490_(-VACUUM_PULL_SPEED * speedMultiplier);

            mob.m_20242_(true);
            mob.m_20256_(Vec3.f_82478_);
            mob.m_5997_(pull.f_82479_, pull.f_82480_, pull.f_82481_);
            stillPulling.add(mob);
        }

        pulledMobs.keySet().removeIf(entity -> {
            if (!stillPulling.contains(entity)) {
                if (entity.m_6084_()) {
                    entity.m_20242_(false);
                }
                return true;
            }
            return false;
        });
    }

    private void tickBlockVacuum(ServerPlayer player, Vec3 eyePos, Vec3 look) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        List<BlockCandidate> candidates = new ArrayList<>();
        // Scans a cube 25 blocks on a side and then keeps only blocks within the sphere and the
        // cone; blocks that are already tracked get no exemption here.
        int radius = (int) Math.ceil(VACUUM_BLOCK_RADIUS);
        BlockPos center = BlockPos.m_274446_(eyePos);
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    cursor.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    Vec3 blockCenter = Vec3.m_82512_(cursor);
                    Vec3 toBlock = blockCenter.m_82546_(eyePos);
                    double distance = toBlock.m_82553_();
                    if (distance > VACUUM_BLOCK_RADIUS || distance < 0.0001) continue;

                    Vec3 direction = toBlock.m_82490_(1.0 / distance);
                    if (direction.m_82526_(look) < VACUUM_CONE_COS) continue;

                    BlockState state = serverLevel.m_8055_(cursor);
                    if (state.m_60795_()) continue;
                    // A negative destroy speed marks unbreakable blocks, which are never broken.
                    if (state.m_60800_(serverLevel, cursor) < 0.0f) continue;

                    // The cursor is mutable and reused, so an immutable copy is stored.
                    candidates.add(new BlockCandidate(cursor.m_7949_(), distance * distance));
                }
            }
        }

        // Sorted nearest first, so the per-tick limit breaks the closest blocks.
        candidates.sort(Comparator.comparingDouble(BlockCandidate::distanceSqr));

        int broken = 0;
        for (BlockCandidate candidate : candidates) {
            if (broken >= VACUUM_BLOCK_BREAK_PER_TICK) break;

            BlockPos pos = candidate.pos();
            BlockState state = serverLevel.m_8055_(pos);
            // The state is read again before breaking.
            if (state.m_60795_()) continue;
            // A break the player may not make here (spawn protection, adventure mode, a cancelled
            // break event) is skipped.
            if (!serverLevel.m_7966_(player, pos)
                || ForgeHooks.onBlockBreakEvent(serverLevel, player.f_8941_.m_9290_(), player, pos) == -1) continue;

            // Drop the block's loot as if mined with the fake tool, then remove the block.
            ItemStack fakeTool = new ItemStack(Items.f_42395_);
            // Drops are computed as if by a tool carrying this enchantment, which changes the loot
            // tables picked for the block.
            fakeTool.m_41663_(Enchantments.f_44985_, 1);
            Block.m_49881_(state, serverLevel, pos, serverLevel.m_7702_(pos), player, fakeTool);
            // The drop flag is false because the loot was already dropped on the line above; true
            // would drop it twice.
            serverLevel.m_7471_(pos, false);
            // Event 2001 plays the break particles and sound for the block state id.
            serverLevel.m_46796_(2001, pos, Block.m_49956_(state));
            broken++;
        }
    }

    private void releasePulledItems() {
        for (ItemEntity itemEntity : pulledItems.keySet()) {
            if (itemEntity.m_6084_()) {
                itemEntity.m_20242_(false);
            }
        }
        pulledItems.clear();
    }

    private void releasePulledMobs() {
        for (LivingEntity mob : pulledMobs.keySet()) {
            if (mob.m_6084_()) {
                mob.m_20242_(false);
            }
        }
        pulledMobs.clear();
    }

    // ── NBT serialisation ──────────────────────────────────────────────────────

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Only mastery, contents and crafting state are saved. Eating, self-bite and vacuum state
        // reset on load.
        tag.m_128350_("Mastery", mastery);
        tag.m_128350_("CraftMastery", craftMastery);

        ListTag itemsTag = new ListTag();
        for (Map.Entry<Item, Integer> entry : contents.entrySet()) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(entry.getKey());
            // Items with no registry key are left out of the save, so they are lost on reload.
            if (key == null) continue;
            CompoundTag t = new CompoundTag();
            t.m_128359_("Item", key.toString());
            t.m_128405_("Count", entry.getValue());
            itemsTag.add(t);
        }
        tag.m_128365_("Items", itemsTag);

        if (craftingResult != null) {
            ResourceLocation resultKey = ForgeRegistries.ITEMS.getKey(craftingResult);
            if (resultKey != null) {
                tag.m_128359_("CraftingResult", resultKey.toString());
                tag.m_128405_("CraftingResultCount", craftingResultCount);
                tag.m_128405_("CraftingTicksRemaining", craftingTicksRemaining);
                tag.m_128405_("CraftingTicksTotal", craftingTicksTotal);
            }
        }

        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Missing keys fall back to 1.0, so older or empty tags load at baseline mastery.
        mastery = tag.m_128441_("Mastery") ? tag.m_128457_("Mastery") : 1.0f;
        craftMastery = tag.m_128441_("CraftMastery") ? tag.m_128457_("CraftMastery") : 1.0f;
        // Contents are replaced on load, not merged.
        contents.clear();

        // 10 = compound tag type id
        ListTag itemsTag = tag.m_128437_("Items", 10);
        for (int i = 0; i < itemsTag.size(); i++) {
            CompoundTag t = itemsTag.m_128728_(i);
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("Item")));
            // Unknown ids resolve to air or null and are dropped, so a removed item does not come
            // back as air.
            if (item != null && item != Items.f_41852_) {
                contents.put(item, t.m_128451_("Count"));
            }
        }

        if (tag.m_128441_("CraftingResult")) {
            // An unknown result id may give air or null; null leaves the stomach idle, while air
            // would finish a craft of nothing.
            craftingResult = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation(tag.m_128461_("CraftingResult")));
            craftingResultCount    = tag.m_128451_("CraftingResultCount");
            craftingTicksRemaining = tag.m_128451_("CraftingTicksRemaining");
            craftingTicksTotal     = tag.m_128451_("CraftingTicksTotal");
        } else {
            craftingResult         = null;
            craftingResultCount    = 0;
            craftingTicksRemaining = 0;
            craftingTicksTotal     = 0;
        }
    }
}

/*
 * A tamable mob that swallows items its owner throws, keeps them as per-item counts, and after
 * sitting long enough turns them into one crafting recipe's result. notifyOwnerThrewItem registers
 * a thrown ItemEntity in knownThrownItems, ChaseThrownItemGoal paths to the nearest registered
 * one, and m_7581_ absorbs only items from that list into rememberedItems. The server half of
 * m_8107_ counts ticks while m_21827_() is true and calls attemptCraft every CRAFT_SIT_TICKS
 * ticks; a successful craft calls m_21839_(false). rememberedItems is saved to and loaded from the
 * entity tag, and is dropped as stacks on m_6667_ or when the owner interacts while m_6144_() is
 * true.
 */
package com.example.craftinside;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftickEntity extends TamableAnimal {
    /**
     * Consecutive sitting ticks before a craft attempt; the attempt fires on the 100th tick and
     * the counter then restarts at 0 whether or not anything was crafted.
     */
    private static final int CRAFT_SIT_TICKS = 100;
    /**
     * Applied in m_6469_ only to sources carrying the DamageTypeTags.f_268745_ tag, e.g. 2.0
     * damage becomes 12.0 before the superclass handles it.
     */
    private static final float FIRE_DAMAGE_MULTIPLIER = 6.0F;

    /**
     * Swallowed items as item to total count; pickups and loading merge with Integer::sum so
     * repeats add up, attemptCraft removes entries that reach zero, and dropRememberedItems
     * empties the map after dropping.
     */
    private final Map<Item, Integer> rememberedItems = new HashMap<>();
    /**
     * Thrown items reported by notifyOwnerThrewItem; only these are chased and absorbed. Entries
     * that fail m_6084_() are pruned each server tick, and findThrownItem also prunes empty
     * stacks. This list is not written to the tag.
     */
    private final List<ItemEntity> knownThrownItems = new ArrayList<>();
    private int craftSitTicks;
    /**
     * Game time of the last server-side interaction handled, -1 before any; a second m_6071_ call
     * in the same game tick returns early without acting.
     */
    private long lastInteractTick = -1L;
    /**
     * Assigned in m_8099_ and read by notifyOwnerThrewItem to tell whether a chase is already
     * running.
     */
    private ChaseThrownItemGoal chaseGoal;

    public CraftickEntity(EntityType<? extends CraftickEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    /**
     * Spawns 0.2 above the player with the player's yaw, owned by that player, with m_7105_(true)
     * and an upward push of 0.4; if the entity type's m_20615_ returns null nothing is added and
     * no sound plays.
     */
    public static void spawnFrom(ServerPlayer player) {
        Level level = player.m_9236_();
        CraftickEntity craftick = CraftInsideEntities.CRAFTICK.get().m_20615_(level);
        if (craftick == null) {
            return;
        }

        craftick.m_7678_(player.m_20185_(), player.m_20186_() + 0.2, player.m_20189_(), player.m_146908_(), 0.0F);
        craftick.m_21816_(player.m_20148_());
        craftick.m_7105_(true);
        craftick.m_20334_(0.0, 0.4, 0.0);
        level.m_7967_(craftick);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 1.0F, 0.6F);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        return null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            amount *= FIRE_DAMAGE_MULTIPLIER;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Remembered items are dropped only when f_46443_ is false, and before the superclass
        // handling runs.
        if (!m_9236_().f_46443_) {
            dropRememberedItems();
        }

        super.m_6667_(source);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12634_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12630_;
    }

    public void notifyOwnerThrewItem(ItemEntity itemEntity) {
        // A null item or one already in the list is ignored, so the list holds no duplicates.
        if (itemEntity == null || knownThrownItems.contains(itemEntity)) {
            return;
        }

        knownThrownItems.add(itemEntity);
        // When m_21827_() is false and no chase is active, MOVE-flagged goals and the current path
        // are reset; if a chase is already active the new item just waits in the list, since
        // findThrownItem only runs from m_8036_.
        if (!m_21827_() && (chaseGoal == null || !chaseGoal.isActive())) {
            f_21345_.m_25355_(Goal.Flag.MOVE);
            m_21573_().m_26573_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);

        ListTag itemsTag = new ListTag();
        // Items whose registry key is null are skipped, so they are not saved.
        for (Map.Entry<Item, Integer> entry : rememberedItems.entrySet()) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(entry.getKey());
            if (key == null) {
                continue;
            }

            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128359_("Item", key.toString());
            entryTag.m_128405_("Count", entry.getValue());
            itemsTag.add(entryTag);
        }

        tag.m_128365_("RememberedItems", itemsTag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Clearing first makes loading replace the current contents rather than add to them.
        rememberedItems.clear();

        // Reads a list of compound tags (type 10); entries whose item lookup returns null are
        // skipped, and repeated ids are summed by merge.
        ListTag itemsTag = tag.m_128437_("RememberedItems", 10);
        for (int i = 0; i < itemsTag.size(); i++) {
            CompoundTag entryTag = itemsTag.m_128728_(i);
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entryTag.m_128461_("Item")));
            if (item != null) {
                rememberedItems.merge(item, entryTag.m_128451_("Count"), Integer::sum);
            }
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!m_9236_().f_46443_) {
            long gameTime = m_9236_().m_46467_();
            // Same-tick guard: the first call records gameTime and acts, any later call in that
            // tick returns early.
            if (gameTime == lastInteractTick) {
                return InteractionResult.m_19078_(false);
            }
            lastInteractTick = gameTime;

            // An unowned craftick is claimed by whoever interacts with it, and the m_21830_ check
            // below then runs against that newly set owner in the same call.
            if (m_21805_() == null) {
                m_21816_(player.m_20148_());
                m_7105_(true);
            }

            if (m_21830_(player)) {
                // Sneaking owners empty the stomach; otherwise the sitting state is toggled, which
                // also starts or stops the craft timer in m_8107_.
                if (player.m_6144_()) {
                    regurgitateAll();
                } else {
                    m_21839_(!m_21827_());
                }
            }
        }

        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    @Override
    public void m_21839_(boolean sitting) {
        super.m_21839_(sitting);
        // Keeps m_21837_ set to the same value as the superclass sitting state on every change.
        m_21837_(sitting);
    }

    @Override
    protected void m_8099_() {
        // New goals are looked for every tick instead of every few ticks.
        f_21345_.m_148097_(1);
        // Lower numbers win in the goal selector, so chasing (2) overrides following the owner (3)
        // and wandering (4) but yields to floating (0) and the sit goal (1). The goal is stored in
        // a field before registration so notifyOwnerThrewItem can query it.
        this.chaseGoal = new ChaseThrownItemGoal(this);
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        f_21345_.m_25352_(2, this.chaseGoal);
        f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F, false));
        f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0));
        f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_) {
            return;
        }

        // Prunes discarded items every server tick so the list does not hold them between chases.
        knownThrownItems.removeIf(item -> !item.m_6084_());

        if (m_21827_()) {
            craftSitTicks++;
            // Example: after 100 sitting ticks attemptCraft runs; on success the craftick stands
            // up and the next tick resets the counter through the else branch, on failure it stays
            // seated and retries 100 ticks later.
            if (craftSitTicks >= CRAFT_SIT_TICKS) {
                boolean crafted = attemptCraft();
                craftSitTicks = 0;
                if (crafted) {
                    m_21839_(false);
                }
            }
        } else {
            craftSitTicks = 0;
        }
    }

    @Override
    public boolean m_21531_() {
        return true;
    }

    /**
     * Every stack is accepted here; which dropped items are actually absorbed is decided by the
     * knownThrownItems check in m_7581_.
     */
    @Override
    public boolean m_7252_(ItemStack stack) {
        return true;
    }

    @Override
    public boolean m_7243_(ItemStack stack) {
        return true;
    }

    @Override
    protected void m_7581_(ItemEntity itemEntity) {
        // remove both checks membership and unregisters the item, so an item is absorbed at most
        // once.
        if (!knownThrownItems.remove(itemEntity)) {
            return;
        }

        ItemStack stack = itemEntity.m_32055_();
        if (stack.m_41619_()) {
            return;
        }

        // Example: throwing 3 of an item already remembered at 2 leaves a count of 5; the
        // ItemEntity is then removed with m_146870_.
        rememberedItems.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum);
        itemEntity.m_146870_();
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.3F, 1.6F);
    }

    private void regurgitateAll() {
        // The sound plays only when there was something to drop.
        if (rememberedItems.isEmpty()) {
            return;
        }

        dropRememberedItems();
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_11912_, SoundSource.NEUTRAL, 0.8F, 0.6F);
    }

    private void dropRememberedItems() {
        if (rememberedItems.isEmpty()) {
            return;
        }

        for (Map.Entry<Item, Integer> entry : rememberedItems.entrySet()) {
            int remaining = entry.getValue();
            // Each count is split into stacks no larger than the item's m_41459_() limit, e.g. 130
            // with a limit of 64 drops 64, 64 and 2; a count of zero or less drops nothing.
            while (remaining > 0) {
                int stackSize = Math.min(remaining, entry.getKey().m_41459_());
                ItemEntity itemEntity = new ItemEntity(
                        m_9236_(),
                        m_20185_(),
                        m_20186_() + 0.5,
                        m_20189_(),
                        new ItemStack(entry.getKey(), stackSize));
                // Every dropped stack gets m_32010_(20) before being added to the level.
                itemEntity.m_32010_(20);
                m_9236_().m_7967_(itemEntity);
                remaining -= stackSize;
            }
        }

        // Cleared after the loop rather than during it, since the map is being iterated.
        rememberedItems.clear();
    }

    /**
     * Simulates each crafting recipe against the remembered items, taking one
     * unit per non-empty ingredient, and crafts one of the recipes that would
     * consume the most items.
     */
    private boolean attemptCraft() {
        if (rememberedItems.isEmpty()) {
            return false;
        }

        RecipeManager recipeManager = m_9236_().m_7465_();
        RegistryAccess registryAccess = m_9236_().m_9598_();

        // A recipe is only valid if ALL of its non-empty ingredients can be
        // matched to remembered items. Track the most ingredient consumption so
        // the valid recipe that uses the most items wins.
        List<Candidate> best = new ArrayList<>();
        // Any valid recipe spends at least 1, so the first valid one always beats this starting
        // value of 0.
        int bestSpent = 0;

        for (CraftingRecipe recipe : recipeManager.m_44013_(RecipeType.f_44107_)) {
            // Recipes where m_5598_() is true, and recipes whose result is empty, are never
            // candidates.
            if (recipe.m_5598_()) {
                continue;
            }
            ItemStack resultStack = recipe.m_8043_(registryAccess);
            if (resultStack.m_41619_()) {
                continue;
            }

            // Each recipe is tested against its own copy, so a failed or losing simulation leaves
            // rememberedItems untouched.
            Map<Item, Integer> working = new HashMap<>(rememberedItems);
            Map<Item, Integer> required = new HashMap<>();
            boolean satisfied = true;

            for (Ingredient ingredient : recipe.m_7527_()) {
                if (ingredient.m_43947_()) {
                    continue;
                }

                // One unit of any remembered item the ingredient accepts.
                Item match = null;
                // The first accepting item in HashMap iteration order is taken for each
                // ingredient, one unit at a time. Example: two ingredients both accepting planks
                // with 3 planks remembered gives working 3→2→1 and required {planks: 2}, so spent
                // is 2.
                for (Map.Entry<Item, Integer> entry : working.entrySet()) {
                    if (entry.getValue() > 0 && ingredient.test(new ItemStack(entry.getKey()))) {
                        match = entry.getKey();
                        break;
                    }
                }

                if (match == null) {
                    satisfied = false;
                    break;
                }

                working.merge(match, -1, Integer::sum);
                required.merge(match, 1, Integer::sum);
            }

            // A recipe with no non-empty ingredients leaves required empty and is skipped.
            if (!satisfied || required.isEmpty()) {
                continue;
            }

            int spent = 0;
            for (int count : required.values()) {
                spent += count;
            }

            // A higher spend discards earlier candidates; an equal spend is kept so ties can be
            // chosen among.
            if (spent > bestSpent) {
                bestSpent = spent;
                best.clear();
                best.add(new Candidate(resultStack, required));
            } else if (spent == bestSpent) {
                best.add(new Candidate(resultStack, required));
            }
        }

        if (best.isEmpty()) {
            return false;
        }

        // Tied recipes (identical top consumption, different outputs) — pick one
        // at random.
        Candidate chosen = best.get(f_19796_.m_188503_(best.size()));

        // Subtraction cannot go below zero, because each required count was taken from a copy of
        // these same unchanged counts.
        for (Map.Entry<Item, Integer> entry : chosen.required.entrySet()) {
            rememberedItems.merge(entry.getKey(), -entry.getValue(), Integer::sum);
        }
        // Drop entries that reached zero.
        rememberedItems.values().removeIf(count -> count <= 0);

        ItemEntity resultEntity = new ItemEntity(
                m_9236_(),
                m_20185_(),
                m_20186_() + 0.5,
                m_20189_(),
                chosen.result.m_41777_());
        // The result gets an upward push of 0.25 after spawning 0.5 above the craftick.
        resultEntity.m_20334_(0.0, 0.25, 0.0);
        m_9236_().m_7967_(resultEntity);
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.6F, 1.4F);
        return true;
    }

    /**
     * One valid recipe: the stack it produces and the units of each remembered item it would
     * consume.
     */
    private record Candidate(ItemStack result, Map<Item, Integer> required) {
    }

    private static class ChaseThrownItemGoal extends Goal {
        /**
         * More than 20 consecutive ticks with a finished path while still outside
         * FINAL_APPROACH_DISTANCE_SQR blocks the target.
         */
        private static final int STUCK_RETRY_LIMIT = 20;
        /**
         * Game ticks a blocked item is skipped by findThrownItem.
         */
        private static final long RETRY_COOLDOWN_TICKS = 100L;
        /**
         * Squared movement that counts as the target having moved and triggers a new path.
         */
        private static final double TARGET_MOVE_EPSILON_SQR = 0.0025D;
        private static final double FINAL_APPROACH_DISTANCE_SQR = 0.9D;

        private final CraftickEntity craftick;
        /**
         * Game time until which each item may not be chosen again; compared against the current
         * game time in findThrownItem.
         */
        private final Map<ItemEntity, Long> retryBlockedUntil = new HashMap<>();
        private ItemEntity target;
        private int stuckRetries;
        private double lastTargetX;
        private double lastTargetY;
        private double lastTargetZ;
        /**
         * True from m_8056_ until m_8041_; read by the owning entity through isActive.
         */
        private boolean active;

        private ChaseThrownItemGoal(CraftickEntity craftick) {
            this.craftick = craftick;
            m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        private boolean isActive() {
            return active;
        }

        @Override
        public boolean m_8036_() {
            if (this.craftick.m_21827_()) {
                return false;
            }

            // The found item is stored here, so m_8056_ and m_8037_ rely on this call having
            // returned true first.
            this.target = findThrownItem();
            return this.target != null;
        }

        @Override
        public boolean m_8045_() {
            // The chase ends when the craftick is sitting, the target is gone, dead or empty, or
            // m_20280_ reaches 400.0; setting target to null in m_8037_ also ends it here.
            return !this.craftick.m_21827_()
                    && this.target != null
                    && this.target.m_6084_()
                    && !this.target.m_32055_().m_41619_()
                    && this.craftick.m_20280_(this.target) < 400.0D;
        }

        @Override
        public void m_8056_() {
            this.active = true;
            this.stuckRetries = 0;
            moveToTarget();
        }

        @Override
        public void m_8037_() {
            if (this.target == null) {
                return;
            }

            this.craftick.m_21563_().m_148051_(this.target);

            // Movement is measured against the position the last path was aimed at, not the
            // previous tick. Example: a shift of 0.06 on x gives 0.0036, above 0.0025, so a new
            // path is made.
            double distSqrToTarget = this.craftick.m_20280_(this.target);
            double dx = this.target.m_20185_() - this.lastTargetX;
            double dy = this.target.m_20186_() - this.lastTargetY;
            double dz = this.target.m_20189_() - this.lastTargetZ;
            if (dx * dx + dy * dy + dz * dz > TARGET_MOVE_EPSILON_SQR) {
                moveToTarget();
                this.stuckRetries = 0;
                return;
            }

            // While m_26571_() is false the path is still running, so this is not counted as being
            // stuck.
            if (!this.craftick.m_21573_().m_26571_()) {
                this.stuckRetries = 0;
                return;
            }

            if (distSqrToTarget > FINAL_APPROACH_DISTANCE_SQR) {
                // With the path finished but the item still farther than 0.9, the craftick is
                // pushed straight at the item through m_21566_(); the 21st such tick in a row
                // blocks the item for 100 ticks and drops the target.
                this.craftick.m_21566_().m_6849_(this.lastTargetX, this.lastTargetY, this.lastTargetZ, 1.0D);
                this.stuckRetries++;
                if (this.stuckRetries > STUCK_RETRY_LIMIT) {
                    this.retryBlockedUntil.put(this.target, this.craftick.m_9236_().m_46467_() + RETRY_COOLDOWN_TICKS);
                    this.target = null;
                }
                return;
            }

            // Within final range nothing more is done here; the item itself is absorbed through
            // m_7581_.
            this.stuckRetries = 0;
        }

        @Override
        public void m_8041_() {
            this.active = false;
            this.target = null;
            this.stuckRetries = 0;
            // Navigation is stopped on every end, so no leftover path keeps moving the craftick
            // toward an item it gave up on.
            this.craftick.m_21573_().m_26573_();
        }

        private void moveToTarget() {
            // Needs a non-null target; the stored position is what m_8037_ measures target
            // movement against.
            this.lastTargetX = this.target.m_20185_();
            this.lastTargetY = this.target.m_20186_();
            this.lastTargetZ = this.target.m_20189_();
            this.craftick.m_21573_().m_26519_(this.lastTargetX, this.lastTargetY, this.lastTargetZ, 1.2D);
        }

        private ItemEntity findThrownItem() {
            // Pruning the shared list here also removes empty stacks, which the entity's own
            // per-tick prune keeps.
            this.craftick.knownThrownItems.removeIf(item -> !item.m_6084_() || item.m_32055_().m_41619_());

            long now = this.craftick.m_9236_().m_46467_();
            ItemEntity closest = null;
            double closestDistSqr = Double.MAX_VALUE;
            // Picks the nearest registered item not under a cooldown, or null when every item is
            // blocked or the list is empty.
            for (ItemEntity itemEntity : this.craftick.knownThrownItems) {
                Long blockedUntil = retryBlockedUntil.get(itemEntity);
                if (blockedUntil != null && blockedUntil > now) {
                    continue;
                }

                double distSqr = this.craftick.m_20280_(itemEntity);
                if (distSqr < closestDistSqr) {
                    closestDistSqr = distSqr;
                    closest = itemEntity;
                }
            }
            return closest;
        }
    }
}

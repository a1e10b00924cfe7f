// Stand-in for Minecraft 1.20.1: a mob with goals, look and move controls, straight-line navigation and loot pickup.
package net.minecraft.world.entity;

import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final MoveControl moveControl = new MoveControl(this);
    private final PathNavigation navigation = new PathNavigation(this);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.7)
            .m_22268_(Attributes.f_22284_, 0.0).m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() {}

    public LookControl m_21563_() { return lookControl; }

    public MoveControl m_21566_() { return moveControl; }

    public PathNavigation m_21573_() { return navigation; }

    protected SoundEvent m_5592_() { return null; }

    public boolean m_21531_() { return false; }

    public boolean m_7252_(ItemStack stack) { return true; }

    public boolean m_7243_(ItemStack stack) { return m_7252_(stack); }

    /** Puts the item in the main hand. */
    protected void m_7581_(ItemEntity itemEntity) {
        // Always fills the main hand and removes the whole item; Minecraft picks the slot for the
        // item, compares it with what is worn and may drop the old one.
        m_8061_(EquipmentSlot.MAINHAND, itemEntity.m_32055_().m_41777_());
        itemEntity.m_146870_();
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Control flags are handed back to the goals every five ticks.
        if (!m_9236_().f_46443_ && f_19797_ % 5 == 0) {
            for (Goal.Flag flag : Goal.Flag.values()) f_21345_.m_25360_(flag, true);
        }
    }

    @Override
    protected void m_6140_() {
        f_21345_.tick();
        navigation.tick();
        moveControl.tick();
        lookControl.tick();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // No mob griefing check here; Minecraft's loot pickup also needs the mob griefing event to
        // allow it.
        if (m_9236_().f_46443_ || !m_21531_() || !m_6084_()) return;
        for (ItemEntity item : m_9236_().m_45976_(ItemEntity.class, m_20191_().inflate(1.0, 0.0, 1.0))) {
            if (!item.m_213877_() && !item.m_32055_().m_41619_() && !item.hasPickUpDelay() && m_7243_(item.m_32055_())) {
                m_7581_(item);
            }
        }
    }
}

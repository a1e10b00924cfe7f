// Stand-in for Minecraft 1.20.1: an entity with health, attributes, equipment, item use, death and drops.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private int deathTime;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    /**
     * Returns only the base value from the type's supplier; Minecraft reads an attribute instance
     * that also applies modifiers.
     */
    public double getAttributeValue(Attribute attribute) { return attributes.getBaseValue(attribute); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** Base armour plus the armour modifiers of what is worn in each slot. */
    public int getArmorValue() {
        double armor = getAttributeValue(Attributes.f_22284_);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Adds each armour modifier's amount whatever its operation, whereas Minecraft applies
            // multiply operations as multipliers.
            for (AttributeModifier modifier : m_6844_(slot).m_41720_().m_7167_(slot).get(Attributes.f_22284_)) armor += modifier.amount();
        }
        return (int) armor;
    }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, there is no invulnerability check, no hurt cooldown, no armour
        // reduction and no attack or hurt event before health drops.
        if (m_9236_().f_46443_ || m_21224_()) return false;
        m_21153_(health - amount);
        lastDamageSource = source;
        SoundEvent sound = m_7975_(source);
        if (sound != null) m_9236_().m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    @Override
    public void m_6074_() { m_6469_(m_9236_().damageSources().genericKill(), Float.MAX_VALUE); }

    protected SoundEvent m_7975_(DamageSource source) { return null; }

    /** Posts the death event, then hands the drops to the drops event, which may keep them out of the world. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        List<ItemEntity> drops = new ArrayList<>();
        dropDeathLoot(drops);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) drops.forEach(m_9236_()::m_7967_);
    }

    protected void dropDeathLoot(List<ItemEntity> drops) {}

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    private static EquipmentSlot slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    public static EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        return stack.m_41720_() instanceof Equipable equipable ? equipable.m_40402_() : EquipmentSlot.MAINHAND;
    }

    /**
     * Minecraft skips empty stacks and posts the use start event, which may change or cancel the
     * duration; this stub does neither.
     */
    public void startUsingItem(InteractionHand hand) {
        useItem = m_21120_(hand);
        usedHand = hand;
        useItemRemaining = useItem.m_41720_().getUseDuration(useItem);
    }

    public void stopUsingItem() { useItem = ItemStack.f_41583_; }

    /** Counts down the item in use; when done, finishes it and posts the finish event with the stack as it was. */
    private void updateUsingItem() {
        if (useItem.m_41619_()) return;
        if (m_21120_(usedHand) != useItem) {
            stopUsingItem();
        } else if (--useItemRemaining <= 0) {
            ItemStack before = useItem.m_41777_();
            ItemStack result = useItem.m_41720_().finishUsingItem(useItem, m_9236_(), this);
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, before, 0, result));
            stopUsingItem();
        }
    }

    @Override
    public void m_8119_() {
        f_19797_++;
        if (m_21224_()) {
            if (++deathTime >= 20) m_142687_(RemovalReason.KILLED);
            return;
        }
        updateUsingItem();
        m_8107_();
    }

    public void m_8107_() {
        if (!m_9236_().f_46443_) m_6140_();
        move();
    }

    protected void m_6140_() {}

    @Override
    protected double gravity() { return 0.08; }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
    }
}

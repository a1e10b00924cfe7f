// Stand-in for Minecraft 1.20.1 with Forge 47: a player with an inventory; tossing items posts ItemTossEvent.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.item.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final String name;

    protected Player(Level level, String name, Inventory inventory) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventory = inventory;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.1)
            .m_22268_(Attributes.f_22284_, 0.0);
    }

    public String getScoreboardName() { return name; }

    public Inventory m_150109_() { return inventory; }

    /**
     * Fixed standing height; the game's is lower when crouching or swimming.
     */
    @Override
    public float m_20192_() { return 1.62F; }

    public abstract void m_5661_(Component message, boolean actionBar);

    /** A full player never needs food; only always-edible food can be eaten. */
    public boolean canEat(boolean ignoreHunger) { return ignoreHunger; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.getIndex());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.getIndex(), stack);
        }
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Makes the item entity of a drop at the eyes, thrown forward or scattered around. */
    protected ItemEntity createDrop(ItemStack stack, boolean dropAround) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        if (dropAround) {
            double speed = f_19796_.m_188501_() * 0.5, angle = f_19796_.m_188501_() * Math.PI * 2;
            item.m_20334_(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
        } else {
            // Straight along the look, without the game's random spread.
            item.m_20256_(m_20154_().m_82490_(0.3).m_82520_(0, 0.1, 0));
        }
        return item;
    }

    /** As Forge's: the toss is posted as ItemTossEvent and the item enters the world only if not cancelled. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // includeThrowerName is ignored here and in m_7197_; the game records the thrower.
        ItemEntity item = createDrop(stack, false);
        if (item == null || MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, this))) return null;
        m_9236_().m_7967_(item);
        return item;
    }

    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        ItemEntity item = createDrop(stack, dropAround);
        if (item != null) m_9236_().m_7967_(item);
        return item;
    }

    /** The drop key: tosses one item, or the whole stack, from the selected slot. */
    public void dropSelected(boolean fullStack) {
        ItemStack selected = inventory.getSelected();
        if (selected.m_41619_()) return;
        ItemStack tossed = selected.m_41777_();
        tossed.m_41764_(fullStack ? selected.m_41613_() : 1);
        selected.m_41774_(tossed.m_41613_());
        if (selected.m_41619_()) inventory.f_35974_.set(inventory.f_35977_, ItemStack.f_41583_);
        m_36176_(tossed, true);
    }

    /** Using an item in the air (right click). */
    public InteractionResult useItem(InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand);
        setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    /** Using an item on a block (right click on it). */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        return m_21120_(hand).m_41720_().useOn(new UseOnContext(this, hand, pos));
    }

    /** Clicking an entity (right click on it). */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }

    @Override
    protected void dropDeathLoot(List<ItemEntity> drops) {
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        // Items with curse of vanishing drop too; the game destroys them first.
        for (int i = 0; i < 41; i++) {
            ItemEntity item = createDrop(inventory.m_8020_(i), true);
            if (item != null) drops.add(item);
            inventory.m_6836_(i, ItemStack.f_41583_);
        }
    }
}

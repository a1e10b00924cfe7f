// Stand-in for Minecraft 1.20.1: particle options carrying an item stack.
package net.minecraft.core.particles;

import com.mojang.serialization.*;
import net.minecraft.world.item.*;

public class ItemParticleOption implements ParticleOptions {
    /**
     * This deserializer and m_123710_'s codec are empty, unlike Minecraft's, which read and write
     * the item.
     */
    public static final ParticleOptions.Deserializer<ItemParticleOption> f_123700_ = new ParticleOptions.Deserializer<>() {};
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack item;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack item) {
        this.type = type;
        this.item = item;
    }

    public static Codec<ItemParticleOption> m_123710_(ParticleType<ItemParticleOption> type) { return new Codec<>() {}; }

    @Override
    public ParticleType<ItemParticleOption> getType() { return type; }

    public ItemStack m_123718_() { return item; }
}

// Stand-in for Forge 47: the game's registries, in the order they are filled.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class ForgeRegistries {
    /** Every registry, in registration-event order. */
    public static final List<IForgeRegistry<?>> ALL = new ArrayList<>();
    public static final IForgeRegistry<Block> BLOCKS = make("block", "minecraft:air");
    public static final IForgeRegistry<Item> ITEMS = make("item", "minecraft:air");
    /**
     * Made with no default key, while the game's entity type registry defaults to pig.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type", null);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", null);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", null);
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make("creative_mode_tab", null);

    private ForgeRegistries() {}

    private static <V> IForgeRegistry<V> make(String name, String defaultKey) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(name, defaultKey);
        ALL.add(registry);
        return registry;
    }
}

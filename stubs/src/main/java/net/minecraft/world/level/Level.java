// Stand-in for Minecraft 1.20.1: a flat world (stone below y 0, air above, changed blocks in a map) and its entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource random = RandomSource.create();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager;
    private final GameRules gameRules;
    private long gameTime;

    protected Level(boolean clientSide, RegistryAccess registryAccess, RecipeManager recipeManager, GameRules gameRules) {
        this.f_46443_ = clientSide;
        this.registryAccess = registryAccess;
        this.recipeManager = recipeManager;
        this.gameRules = gameRules;
    }

    public MinecraftServer getServer() { return null; }

    public RegistryAccess m_9598_() { return registryAccess; }

    /** The integrated server has no spawn protection and the world no border, so every block may be changed. */
    public boolean m_7966_(Player player, BlockPos pos) { return true; }

    /**
     * A new DamageSources is made on each call here, where vanilla keeps one per level.
     */
    public DamageSources damageSources() { return new DamageSources(registryAccess); }

    public RecipeManager m_7465_() { return recipeManager; }

    public GameRules m_46469_() { return gameRules; }

    public long m_46467_() { return gameTime; }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.m_123342_() < 0 ? Blocks.STONE : Blocks.AIR).m_49966_();
    }

    /**
     * The flags are ignored here and true comes back even for an unchanged state, where vanilla
     * returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos.m_7949_(), state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_46597_(pos, Blocks.AIR.m_49966_()); }

    /** The stand-in has no block entities. */
    public BlockEntity m_7702_(BlockPos pos) { return null; }

    public abstract void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    public abstract void m_46796_(int type, BlockPos pos, int data);

    /**
     * This always returns true, and an entity whose id is already stored replaces it, where
     * vanilla refuses a duplicate UUID.
     */
    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public Entity m_6815_(int id) { return entities.get(id); }

    public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }

    public Player getPlayerByUUID(UUID uuid) {
        for (Entity e : entities.values()) {
            if (e instanceof Player p && p.m_20148_().equals(uuid) && !p.m_213877_()) return p;
        }
        return null;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    /** Ticks every entity once and forgets the removed ones. */
    public void tick() {
        gameTime++;
        for (Entity entity : getAllEntities()) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.values().removeIf(Entity::m_213877_);
    }
}

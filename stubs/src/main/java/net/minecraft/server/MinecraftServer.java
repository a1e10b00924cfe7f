// Stand-in for Minecraft 1.20.1: the integrated server with one overworld, its players, commands and data.
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import org.slf4j.*;

public class MinecraftServer {
    private static final Logger LOGGER = LoggerFactory.getLogger(MinecraftServer.class);
    /**
     * Only the damage type registry exists here, so asking RegistryAccess for any other key, such
     * as the creative tab one, throws.
     */
    private final RegistryAccess registryAccess =
        new RegistryAccess(List.of(new MappedRegistry<>(Registries.f_268580_, "damage_type", DamageType::fromJson)));
    private final RecipeManager recipeManager = new RecipeManager();
    private final GameRules gameRules = new GameRules();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Map<UUID, PlayerAdvancements> playerAdvancements = new HashMap<>();
    private final Commands commands = new Commands();
    private final Set<UUID> operators = new HashSet<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final ServerLevel overworld;

    public MinecraftServer() {
        overworld = new ServerLevel(this);
        // Here ServerStartingEvent comes before RegisterCommandsEvent, while in Forge commands are
        // registered first, as data packs load.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public GameRules getGameRules() { return gameRules; }

    public ServerAdvancementManager m_129889_() { return advancements; }

    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
        PlayerAdvancements progress = playerAdvancements.computeIfAbsent(player.m_20148_(), id -> new PlayerAdvancements());
        progress.setPlayer(player);
        return progress;
    }

    public Commands getCommands() { return commands; }

    public ServerLevel overworld() { return overworld; }

    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the packets received, then ticks the world. */
    public void tick() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        overworld.tick();
    }

    public ServerPlayer getPlayer(UUID id) {
        return overworld.players().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }

    public void setOperator(ServerPlayer player, boolean op) {
        if (op) operators.add(player.m_20148_());
        else operators.remove(player.m_20148_());
    }

    /** The server console. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(message -> LOGGER.info(message.getString()), 4, null);
    }

    /** A player's commands run at level 4 for operators and 0 for everyone else. */
    public CommandSourceStack createCommandSourceStack(ServerPlayer player) {
        return new CommandSourceStack(player::sendSystemMessage, operators.contains(player.m_20148_()) ? 4 : 0, player);
    }

    public void placeNewPlayer(ServerPlayer player, Connection connection) {
        overworld.m_7967_(player);
        player.connection = connection;
        if (connection != null) connection.client().joinWorld(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** After death, or back from the End when keepEverything is set: a new player entity takes the old one's place. */
    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        old.m_142687_(Entity.RemovalReason.DISCARDED);
        ServerPlayer player = new ServerPlayer(this, overworld, old.getScoreboardName());
        player.setUUID(old.m_20148_());
        player.setId(old.m_19879_());
        // Only the inventory carries over here, unlike Minecraft, which also keeps experience
        // under the same conditions.
        if (keepEverything || gameRules.m_46207_(GameRules.f_46133_)) player.m_150109_().replaceWith(old.m_150109_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        overworld.m_7967_(player);
        player.connection = old.connection;
        if (player.connection != null) player.connection.client().joinWorld(player);
        return player;
    }

    /** Logs the player out and back in: the new entity is loaded from what the old one saved. */
    public ServerPlayer rejoin(ServerPlayer old) {
        CompoundTag saved = old.save(new CompoundTag());
        old.m_142687_(Entity.RemovalReason.DISCARDED);
        ServerPlayer player = new ServerPlayer(this, overworld, old.getScoreboardName());
        player.load(saved);
        player.m_150109_().replaceWith(old.m_150109_());
        placeNewPlayer(player, old.connection);
        return player;
    }
}

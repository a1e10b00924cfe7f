// Stand-in for FML's loading and the game's start: loads the mod once as FML does, then starts a world with one player.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.*;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public final class Host {
    /** What each vanilla creative tab got from the mod, in order. */
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> CREATIVE_TABS = new LinkedHashMap<>();
    private static FMLJavaModLoadingContext context;
    public final MinecraftServer server;
    public final Minecraft client = Minecraft.m_91087_();

    private Host() {
        client.f_91066_.keyMappings.forEach(KeyMapping::reset);
        client.leaveWorld();
        server = new MinecraftServer();
        server.placeNewPlayer(new ServerPlayer(server, server.overworld(), "Dev"), new Connection(client, server));
    }

    /** The one boot: loads the mod the first time, then starts a new world and joins one player. */
    public static synchronized Host boot() {
        if (context == null) load();
        return new Host();
    }

    /** The server's side of the client's player. */
    public ServerPlayer player() { return server.getPlayer(client.f_91074_.m_20148_()); }

    /** Game ticks: each runs the server, then the client. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    private static void load() {
        // The vanilla registries fill first, as the game's bootstrap does.
        Object[] vanilla = { Items.f_41852_, SoundEvents.f_11912_, EntityType.PLAYER };
        EventBus modBus = new EventBus();
        List<Class<?>> classes = modClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String modId = modClass.getAnnotation(Mod.class).value();
        context = new FMLJavaModLoadingContext(modBus, modId);
        try {
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT) && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        ForgeRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeCreationEvent());
        // Every config, server ones included, loads once here at boot; Forge loads SERVER configs
        // only when a world's server starts.
        context.configs.forEach(config -> modBus.post(new ModConfigEvent.Loading(config)));
        postWithWork(modBus, new FMLCommonSetupEvent());
        loadClient(modBus);
        // Each tab is built once, at load; the game rebuilds tab contents whenever its display
        // parameters change.
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            CREATIVE_TABS.put(tab, event.getEntries());
        }
    }

    private static void loadClient(EventBus modBus) {
        Minecraft mc = Minecraft.m_91087_();
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_));
        var models = mc.m_167973_();
        models.register(ModelLayers.PLAYER, LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64));
        models.register(ModelLayers.PLAYER_SLIM, LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(models));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
        // Only these four vanilla types get renderers here, all drawing nothing; the game gives
        // every vanilla type its own renderer.
        for (EntityType<?> type : List.of(EntityType.ITEM, EntityType.PIG, EntityType.WITHER, EntityType.ENDER_DRAGON)) providers.put(type, NoopRenderer::new);
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        // The game draws every entity through its renderer, so every type needs one.
        var rendererContext = new EntityRendererProvider.Context(models);
        Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (type == EntityType.PLAYER) continue;
            EntityRendererProvider<?> provider = providers.get(type);
            if (provider == null) throw new IllegalStateException("No renderer registered for " + type);
            renderers.put(type, provider.create(rendererContext));
        }
        var skins = Map.of("default", new PlayerRenderer(rendererContext, false), "slim", new PlayerRenderer(rendererContext, true));
        mc.m_91290_().setRenderers(renderers, skins);
        modBus.post(new EntityRenderersEvent.AddLayers(skins, rendererContext));
        modBus.post(new RegisterParticleProvidersEvent(mc.f_91061_));
        modBus.post(new RegisterGuiOverlaysEvent(mc.gui.overlays));
        postWithWork(modBus, new FMLClientSetupEvent());
    }

    /**
     * Listeners run one after another on this thread here, whereas FML dispatches setup events to
     * mods in parallel; queued work then runs in the order it was added.
     */
    private static void postWithWork(EventBus bus, ParallelDispatchEvent event) {
        bus.post(event);
        event.runEnqueuedWork();
    }

    /** The classes of the mod: those in the classpath folder holding META-INF/mods.toml, less the stand-in's. */
    private static List<Class<?>> modClasses() {
        try {
            Path root = Paths.get(Host.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.toList()) {
                    String name = root.relativize(file).toString().replace('\\', '/');
                    if (name.endsWith(".class") && name.contains("/") && !name.startsWith("net/") && !name.startsWith("com/mojang/")) {
                        classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Host.class.getClassLoader()));
                    }
                }
            }
            return classes;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the mod's classes", e);
        }
    }
}

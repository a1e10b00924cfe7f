package com.example.craftinside;

import com.example.craftinside.client.CraftInsideTintedItemParticle;
import com.example.craftinside.client.CraftInsideVacuumClientHandler;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(CraftInside.MODID)
public class CraftInside {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "craftinside";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    // Create a Deferred Register to hold Blocks which will all be registered under the "craftinside" namespace
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    // Create a Deferred Register to hold Items which will all be registered under the "craftinside" namespace
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "craftinside" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Zero nutrition and zero saturation, but flagged as always edible, so it can be eaten even on
     * a full hunger bar.
     */
    private static final FoodProperties CRAFTICK_FOOD = new FoodProperties.Builder()
            .m_38760_(0)
            .m_38758_(0.0f)
            .m_38765_()
            .m_38767_();
    // Craftick: a food item with no nutrition that can always be eaten.
    public static final RegistryObject<Item> CRAFTICK = ITEMS.register("craftick", () -> new Item(new Item.Properties().m_41489_(CRAFTICK_FOOD)));
    // Spawn egg for the Craftick mob.
    public static final RegistryObject<Item> CRAFTICK_SPAWN_EGG = ITEMS.register("craftick_spawn_egg",
            () -> new ForgeSpawnEggItem(CraftInsideEntities.CRAFTICK, 0xB98B4B, 0x6F4E2F, new Item.Properties()));
    // Craft Hat: wearable head item.
    public static final RegistryObject<Item> CRAFT_HAT = ITEMS.register("craft_hat",
            () -> new CraftHatItem(new Item.Properties().m_41487_(1)));
    // Sucking Hopper in three tiers; the netherite one is fire resistant.
    public static final RegistryObject<Item> SUCKING_HOPPER =  ITEMS.register("sucking_hopper",
            () -> new SuckingHopperItem(new Item.Properties().m_41487_(1), HopperTier.BASIC));
    public static final RegistryObject<Item> DIAMOND_SUCKING_HOPPER =  ITEMS.register("diamond_sucking_hopper",
            () -> new SuckingHopperItem(new Item.Properties().m_41487_(1), HopperTier.DIAMOND));
    /**
     * Only the netherite tier adds the fire-resistant property; every tier stacks to one.
     */
    public static final RegistryObject<Item> NETHERITE_SUCKING_HOPPER =  ITEMS.register("netherite_sucking_hopper",
            () -> new SuckingHopperItem(new Item.Properties().m_41487_(1).m_41486_(), HopperTier.NETHERITE));

    /**
     * Deferred registers and the config must be registered during construction, before the
     * registry events fire on the mod bus.
     */
    public CraftInside(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);
        // Register the items to creative tabs
        modEventBus.addListener(this::addCreative);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Entity types
        CraftInsideEntities.ENTITY_TYPES.register(modEventBus);

        // Particle types
        CraftInsideParticles.PARTICLE_TYPES.register(modEventBus);

        // Custom sounds
        CraftInsideSounds.SOUND_EVENTS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

        // Network packets
        CraftInsideNetwork.register();

        // Add Common config so it is copied to the Global path
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Each item is added only when its matching vanilla tab is being built, and the three hopper
     * tiers are added in tier order.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256839_)
            event.accept(CRAFTICK);
        if (event.getTabKey() == CreativeModeTabs.f_256731_)
            event.accept(CRAFTICK_SPAWN_EGG);
        if (event.getTabKey() == CreativeModeTabs.f_256797_)
            event.accept(CRAFT_HAT);
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(SUCKING_HOPPER);
            event.accept(DIAMOND_SUCKING_HOPPER);
            event.accept(NETHERITE_SUCKING_HOPPER);
        }
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");

        if (Config.logDirtBlock) {
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));
        }
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
            // Item property registration is deferred to the main thread through enqueueWork rather
            // than run on the parallel setup thread.
            event.enqueueWork(() -> {
                // Item-property predicate shared by all three hopper tiers.
                ClampedItemPropertyFunction vacuumingPredicate = (stack, level, living, seed) -> {
                    // The local player's state comes from the client's own flag, since it may not
                    // have a per-entity entry; other entities are looked up by entity id.
                    if (living == Minecraft.m_91087_().f_91074_) {
                        return CraftInsideVacuumClientHandler.isVacuuming() ? 1.0F : 0.0F;
                    }
                    // A null holder, for example an item rendered on its own, always reports 0 so
                    // the hopper shows its idle model.
                    return living != null && CraftInsideVacuumClientHandler.isVacuuming(living.m_19879_()) ? 1.0F : 0.0F;
                };
                // All three tiers share the same "vacuuming" property name, so one model override
                // key works for every tier.
                ItemProperties.register(SUCKING_HOPPER.get(),
                        new ResourceLocation(MODID, "vacuuming"), vacuumingPredicate);
                ItemProperties.register(DIAMOND_SUCKING_HOPPER.get(),
                        new ResourceLocation(MODID, "vacuuming"), vacuumingPredicate);
                ItemProperties.register(NETHERITE_SUCKING_HOPPER.get(),
                        new ResourceLocation(MODID, "vacuuming"), vacuumingPredicate);
            });
        }

        @SubscribeEvent
        public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
            // registerSpecial binds a provider object directly instead of going through a sprite
            // set.
            event.registerSpecial(CraftInsideParticles.TINTED_ITEM_CRUMBS.get(),
                    new CraftInsideTintedItemParticle.Provider());
        }
    }
}

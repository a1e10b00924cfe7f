/*
 * Registers the CRAFTICK entity type through a deferred register and gives it an attribute set on
 * the mod bus. The builder gets CraftickEntity::new, the CREATURE category and the id "craftick".
 * The CraftInside constructor registers ENTITY_TYPES on the mod bus, so the supplier runs when
 * entity registration fires.
 */
package com.example.craftinside;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry side for our entity types and their attributes.
 */
public class CraftInsideEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, CraftInside.MODID);

    /**
     * Lazy handle; get() works only after ENTITY_TYPES has been registered.
     */
    public static final RegistryObject<EntityType<CraftickEntity>> CRAFTICK =
            ENTITY_TYPES.register("craftick", () ->
                    EntityType.Builder.<CraftickEntity>m_20704_(CraftickEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 0.9f)
                            .m_20702_(8) // client tracking range (chunks)
                            .m_20712_("craftick")
            );

    // Attribute hookup happens on the mod bus.
    @Mod.EventBusSubscriber(modid = CraftInside.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class EntityEvents {
        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // Reads the registered type, then stores the builder from
            // CraftickEntity.createAttributes() once m_22265_ has finished it.
            event.put(CRAFTICK.get(), CraftickEntity.createAttributes().m_22265_());
        }
    }
}

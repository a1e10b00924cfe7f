/*
 * Registers one particle type, "tinted_item_crumbs", whose options are ItemParticleOption values,
 * through a deferred register for the mod id. The client side of CraftInside attaches a special
 * provider to it.
 */
package com.example.craftinside;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CraftInsideParticles {
    /**
     * Registered on the mod bus from the CraftInside constructor, so entries are created when that
     * registry event fires.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, CraftInside.MODID);

    // Item-crumb particle type carrying an item particle option.
    public static final RegistryObject<ParticleType<ItemParticleOption>> TINTED_ITEM_CRUMBS =
            PARTICLE_TYPES.register("tinted_item_crumbs", () ->
                    new ParticleType<ItemParticleOption>(false, ItemParticleOption.f_123700_) {
                        @Override
                        public Codec<ItemParticleOption> m_7652_() {
                            // Builds the codec from this very type, tying encoded options to it.
                            return ItemParticleOption.m_123710_(this);
                        }
                    });
}

/*
 * Declares a deferred register of sound events under the mod id, with two entries for the hopper
 * vacuum's start and loop sounds. Each entry's registry name matches the path of the
 * ResourceLocation its sound is built from, and get() on either entry works only after the
 * register has fired.
 */
package com.example.craftinside;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CraftInsideSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, CraftInside.MODID);

    public static final RegistryObject<SoundEvent> HOPPER_VACUUM_START =
            SOUND_EVENTS.register("hopper_vacuum_start",
                    () -> SoundEvent.m_262824_(new ResourceLocation(CraftInside.MODID, "hopper_vacuum_start")));

    public static final RegistryObject<SoundEvent> HOPPER_VACUUM_LOOP =
            SOUND_EVENTS.register("hopper_vacuum_loop",
                    () -> SoundEvent.m_262824_(new ResourceLocation(CraftInside.MODID, "hopper_vacuum_loop")));
}

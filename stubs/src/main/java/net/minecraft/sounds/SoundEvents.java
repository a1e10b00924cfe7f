// Stand-in for Minecraft 1.20.1: the vanilla sound events the mod plays, registered under minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class SoundEvents {
    public static final SoundEvent f_11912_ = register("entity.generic.eat");
    public static final SoundEvent f_12019_ = register("entity.item.pickup");
    public static final SoundEvent f_12321_ = register("entity.player.burp");
    public static final SoundEvent f_12630_ = register("block.wood.break");
    public static final SoundEvent f_12634_ = register("block.wood.hit");

    private static SoundEvent register(String name) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(name));
        ForgeRegistries.SOUND_EVENTS.register(sound.getLocation(), sound);
        return sound;
    }
}

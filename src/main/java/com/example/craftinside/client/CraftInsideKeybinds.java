package com.example.craftinside.client;

import com.example.craftinside.CraftInside;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the client only, so these mappings never load on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = CraftInside.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CraftInsideKeybinds {

    /**
     * Both mappings share this category key, so they are listed together in the controls screen.
     */
    private static final String CATEGORY = "key.categories.craftinside";

    // Held to eat from the selected hotbar slot (R; GLFW key codes are plain numbers).
    public static final KeyMapping EAT_KEY = new KeyMapping(
            "key.craftinside.eat", InputConstants.Type.KEYSYM, 82, CATEGORY);

    // Pressed to open the stomach screen (G).
    public static final KeyMapping OPEN_STOMACH_KEY = new KeyMapping(
            "key.craftinside.open_stomach", InputConstants.Type.KEYSYM, 71, CATEGORY);

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        // A mapping left out here does not show up in the controls screen.
        event.register(EAT_KEY);
        event.register(OPEN_STOMACH_KEY);
    }
}

/*
 * Holds the ids of two advancements and a helper that grants one to a server player by awarding
 * the "impossible" criterion, looking the advancement up by id on the player's server.
 */
package com.example.craftinside;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class CraftInsideAdvancements {
    public static final ResourceLocation FIRST_BITE =
            new ResourceLocation(CraftInside.MODID, "first_bite");
    public static final ResourceLocation TOTALLY_NORMAL_DIGESTION =
            new ResourceLocation(CraftInside.MODID, "totally_normal_digestion");

    private static final String IMPOSSIBLE_CRITERION = "impossible";

    /** Grants the advancement if it exists. Silently no-ops otherwise. */
    public static void grant(ServerPlayer player, ResourceLocation id) {
        Advancement advancement = player.m_20194_().m_129889_().m_136041_(id);
        // An id with no loaded advancement returns without doing anything.
        if (advancement == null) return;
        player.m_8960_().m_135988_(advancement, IMPOSSIBLE_CRITERION);
    }
}

/*
 * Registers a client-only command, craftinside torso, that switches the torso rendering flag in
 * CraftInsideRenderHandler. With no argument it flips the current value, and the on and off
 * children set it directly. Each path ends in set, which stores the flag and reports the new state
 * to the command source.
 */
package com.example.craftinside.client;

import com.example.craftinside.CraftInside;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CraftInside.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CraftInsideCommands {

    @SubscribeEvent
    public static void register(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(
                Commands.m_82127_("craftinside")
                        .then(Commands.m_82127_("torso")
                                .executes(CraftInsideCommands::toggle)
                                .then(Commands.m_82127_("on").executes(ctx -> set(ctx, true)))
                                .then(Commands.m_82127_("off").executes(ctx -> set(ctx, false)))
                        )
        );
    }

    private static int toggle(CommandContext<CommandSourceStack> ctx) {
        // Negates the flag as it reads now, so running the bare command twice restores the first
        // state.
        return set(ctx, !CraftInsideRenderHandler.isTorsoEnabled());
    }

    private static int set(CommandContext<CommandSourceStack> ctx, boolean enabled) {
        CraftInsideRenderHandler.setTorsoEnabled(enabled);
        // Reports the new state through a translation key chosen from enabled, passing false as
        // the second argument; set returns 1 on every path.
        ctx.getSource().m_288197_(
                () -> Component.m_237115_(enabled
                        ? "commands.craftinside.torso.on"
                        : "commands.craftinside.torso.off"),
                false
        );
        return 1;
    }
}

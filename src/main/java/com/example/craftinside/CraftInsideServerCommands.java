/*
 * Registers a "/craftinside" command that reads or sets two per-player values, mastery and craft
 * mastery, on the executing player's stomach capability. Brigadier parses the tree built in
 * register and dispatches to one of four handlers. Each handler reads or writes the stomach
 * through getCapability, then replies with a translated message carrying the value formatted to
 * three decimals. The get and set handlers for the two values are mirror copies that differ only
 * in the accessor and the translation key.
 */
package com.example.craftinside;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CraftInside.MODID)
public class CraftInsideServerCommands {

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The literal "mastery" or "craftmastery" on its own runs the getter, and adding "set
        // <value>" runs the setter, so each subtree has two executable endpoints.
        dispatcher.register(
            Commands.m_82127_("craftinside")
                // /craftinside mastery
                .then(Commands.m_82127_("mastery")
                    .requires(source -> source.m_6761_(2))
                    .executes(CraftInsideServerCommands::getMastery)
                    // /craftinside mastery set <value>
                    .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0.01f))
                            .executes(ctx -> setMastery(ctx, FloatArgumentType.getFloat(ctx, "value"))))))
                // /craftinside craftmastery
                .then(Commands.m_82127_("craftmastery")
                    .requires(source -> source.m_6761_(2))
                    .executes(CraftInsideServerCommands::getCraftMastery)
                    // /craftinside craftmastery set <value>
                    .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0.01f))
                            .executes(ctx -> setCraftMastery(ctx, FloatArgumentType.getFloat(ctx, "value"))))))
        );
    }

    private static int getMastery(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        // A one-element array lets the capability lambda write the result, and if the player has
        // no stomach capability the default of 1.0 is reported.
        final float[] value = {1.0f};
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(s -> value[0] = s.getMastery());
        String formatted = String.format("%.3f", value[0]);
        ctx.getSource().m_288197_(() ->
            Component.m_237110_("commands.craftinside.mastery.get", formatted), false);
        // Returning 1 reports one successful execution to Brigadier.
        return 1;
    }

    private static int setMastery(CommandContext<CommandSourceStack> ctx, float newValue) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(s -> s.setMastery(newValue));
        String formatted = String.format("%.3f", newValue);
        ctx.getSource().m_288197_(() ->
            Component.m_237110_("commands.craftinside.mastery.set", formatted), true);
        return 1;
    }

    private static int getCraftMastery(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        final float[] value = {1.0f};
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(s -> value[0] = s.getCraftMastery());
        String formatted = String.format("%.3f", value[0]);
        ctx.getSource().m_288197_(() ->
            Component.m_237110_("commands.craftinside.craftmastery.get", formatted), false);
        return 1;
    }

    private static int setCraftMastery(CommandContext<CommandSourceStack> ctx, float newValue) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(s -> s.setCraftMastery(newValue));
        String formatted = String.format("%.3f", newValue);
        ctx.getSource().m_288197_(() ->
            Component.m_237110_("commands.craftinside.craftmastery.set", formatted), true);
        return 1;
    }
}

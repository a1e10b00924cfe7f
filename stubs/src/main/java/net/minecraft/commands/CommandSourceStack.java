// Stand-in for Minecraft 1.20.1: who runs a command, with what permission, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class CommandSourceStack {
    private final Consumer<Component> output;
    private final int permissionLevel;
    private final Entity entity;

    public CommandSourceStack(Consumer<Component> output, int permissionLevel, Entity entity) {
        this.output = output;
        this.permissionLevel = permissionLevel;
        this.entity = entity;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public Entity getEntity() { return entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * Ignores broadcastToOps; Minecraft also sends the message to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { output.accept(message.get()); }

    public void sendFailure(Component message) {
        // Only the plain text is kept; Minecraft keeps the message's styles.
        output.accept(Component.m_237113_(message.getString()).m_130940_(ChatFormatting.RED));
    }
}

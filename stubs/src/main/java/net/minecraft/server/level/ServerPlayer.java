// Stand-in for Minecraft 1.20.1: the server's player; messages go to its client over the connection.
package net.minecraft.server.level;

import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /** The client this player plays from, or null. */
    public Connection connection;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name, new Inventory());
        this.server = server;
    }

    public PlayerAdvancements m_8960_() { return server.getPlayerAdvancements(this); }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (connection != null) connection.send(() -> connection.client().gui.receive(message, actionBar));
    }

    public void sendSystemMessage(Component message) { m_5661_(message, false); }
}

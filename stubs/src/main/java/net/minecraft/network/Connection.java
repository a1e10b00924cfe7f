// Stand-in for Minecraft 1.20.1: the integrated loopback between the one client and the server.
package net.minecraft.network;

import net.minecraft.client.*;
import net.minecraft.server.*;

public record Connection(Minecraft client, MinecraftServer server) {
    /** Queues work for the client's next tick. */
    public void send(Runnable packet) { client.execute(packet); }

    /** Queues work for the server's next tick. */
    public void sendToServer(Runnable packet) { server.execute(packet); }
}

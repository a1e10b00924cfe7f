// Stand-in for Minecraft 1.20.1: the client's own player; it shares the server player's inventory and id.
package net.minecraft.client.player;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, ServerPlayer player) {
        super(level, player.getScoreboardName(), player.m_150109_());
        setId(player.m_19879_());
        setUUID(player.m_20148_());
        m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { Minecraft.m_91087_().gui.receive(message, actionBar); }
}

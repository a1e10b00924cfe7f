// Stand-in for Minecraft 1.20.1: the client's world; sounds play through the sound manager.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    /** Level events received, as {type, x, y, z, data}. */
    public final List<int[]> levelEvents = new ArrayList<>();

    public ClientLevel(MinecraftServer server) {
        super(true, server.registryAccess(), server.getRecipeManager(), server.getGameRules());
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Ignores except; the game plays a sound passed with a player only when that player is the
        // local one.
        Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, pitch, pos));
    }

    @Override
    public void m_46796_(int type, BlockPos pos, int data) {
        levelEvents.add(new int[] { type, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), data });
    }
}

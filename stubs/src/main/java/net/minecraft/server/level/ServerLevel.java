// Stand-in for Minecraft 1.20.1: the server's world; sounds, level events and particles reach its players' client.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false, server.registryAccess(), server.getRecipeManager(), server.getGameRules());
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public List<ServerPlayer> players() {
        return getAllEntities().stream().filter(e -> e instanceof ServerPlayer p && !p.m_213877_()).map(e -> (ServerPlayer) e).toList();
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (ServerPlayer player : players()) {
            if (player != except && player.connection != null) {
                player.connection.send(() -> player.connection.client().f_91073_.m_5594_(null, pos, sound, source, volume, pitch));
            }
        }
    }

    @Override
    public void m_46796_(int type, BlockPos pos, int data) {
        for (ServerPlayer player : players()) {
            if (player.connection != null) player.connection.send(() -> player.connection.client().f_91073_.m_46796_(type, pos, data));
        }
    }

    /** With count 0 the three deltas times speed are the particle's velocity; otherwise they spread count particles. */
    public int m_8767_(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (ServerPlayer player : players()) {
            if (player.connection == null) continue;
            player.connection.send(() -> {
                var engine = player.connection.client().f_91061_;
                if (count == 0) {
                    engine.createParticle(options, x, y, z, dx * speed, dy * speed, dz * speed);
                }
                for (int i = 0; i < count; i++) {
                    engine.createParticle(options, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy,
                        z + random.nextGaussian() * dz, random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
                }
            });
        }
        // Counts all players, even unconnected ones, while Minecraft counts those actually sent
        // to.
        return players().size();
    }
}

// Stand-in for Minecraft 1.20.1: one player's advancement progress; completing one is announced in chat.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public class PlayerAdvancements {
    private final Map<Advancement, Set<String>> progress = new HashMap<>();
    private ServerPlayer player;

    public void setPlayer(ServerPlayer player) { this.player = player; }

    public boolean m_135988_(Advancement advancement, String criterion) {
        if (!advancement.criteria().contains(criterion) || isDone(advancement)) return false;
        progress.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
        if (isDone(advancement)) {
            // Sent to this player only with the task key, while Minecraft broadcasts a key chosen
            // by frame, and only when announcing is on.
            player.sendSystemMessage(Component.m_237110_("chat.type.advancement.task", player.getScoreboardName(), advancement.title()));
        }
        return true;
    }

    public boolean isDone(Advancement advancement) {
        return progress.getOrDefault(advancement, Set.of()).containsAll(advancement.criteria());
    }
}

// Stand-in for Minecraft 1.20.1: runs goals by priority; a goal takes its flags from lower-priority ones.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            if (running) {
                running = false;
                goal.m_8041_();
            }
        }
    }

    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);
    private int newGoalRate = 1;
    private int ticks;

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        // Goals are kept sorted by priority here, so lower numbers are tried first within a tick;
        // Minecraft keeps them in the order they were added.
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    /** New goals are tried every this many ticks. */
    public void m_148097_(int rate) { this.newGoalRate = rate; }

    public void m_25355_(Goal.Flag flag) { disabledFlags.add(flag); }

    public void m_25374_(Goal.Flag flag) { disabledFlags.remove(flag); }

    public void m_25360_(Goal.Flag flag, boolean enabled) {
        if (enabled) m_25374_(flag);
        else m_25355_(flag);
    }

    public void tick() {
        for (Wrapped w : goals) {
            if (w.running && (!disjoint(w.goal.getFlags()) || !w.goal.m_8045_())) w.stop();
        }
        lockedFlags.values().removeIf(w -> !w.running);
        if (ticks++ % newGoalRate == 0) {
            for (Wrapped w : goals) {
                if (w.running || !disjoint(w.goal.getFlags()) || !flagsFree(w) || !w.goal.m_8036_()) continue;
                for (Goal.Flag flag : w.goal.getFlags()) {
                    Wrapped holder = lockedFlags.put(flag, w);
                    if (holder != null) holder.stop();
                }
                w.running = true;
                w.goal.m_8056_();
            }
        }
        for (Wrapped w : goals) {
            if (w.running) w.goal.m_8037_();
        }
    }

    private boolean disjoint(EnumSet<Goal.Flag> flags) {
        for (Goal.Flag flag : flags) if (disabledFlags.contains(flag)) return false;
        return true;
    }

    private boolean flagsFree(Wrapped candidate) {
        for (Goal.Flag flag : candidate.goal.getFlags()) {
            Wrapped holder = lockedFlags.get(flag);
            if (holder != null && (!holder.goal.isInterruptable() || holder.priority <= candidate.priority)) return false;
        }
        return true;
    }
}

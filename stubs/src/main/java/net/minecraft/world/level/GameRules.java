// Stand-in for Minecraft 1.20.1: the boolean game rules.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
    public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory");
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    public boolean m_46207_(Key<BooleanValue> key) { return getRule(key).get(); }

    /**
     * Any key gets a new false rule here, while vanilla holds only registered keys.
     */
    public BooleanValue getRule(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }

    public record Key<T>(String id) {}

    public static class BooleanValue {
        private boolean value;

        public boolean get() { return value; }

        public void set(boolean value) { this.value = value; }
    }
}

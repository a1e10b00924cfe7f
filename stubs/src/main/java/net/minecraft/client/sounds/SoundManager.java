// Stand-in for Minecraft 1.20.1: plays sounds named in the assets' sounds.json files; tickable ones run until stopped.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Plays nothing audible: a plain sound counts as playing only until the next tick, whereas in
 * Minecraft it plays until its audio ends.
 */
public class SoundManager {
    private Set<ResourceLocation> known;
    private final List<SoundInstance> playing = new ArrayList<>();
    private final Map<SoundInstance, Integer> delayed = new HashMap<>();
    /** Every sound started, in order. */
    public final List<SoundInstance> played = new ArrayList<>();

    /** The sound events that the assets' sounds.json files name. */
    private Set<ResourceLocation> known() {
        if (known == null) {
            known = new HashSet<>();
            ResourceManager.listJson("assets", "").forEach((id, json) -> {
                if (id.getPath().equals("sounds")) json.getAsJsonObject().keySet().forEach(k -> known.add(new ResourceLocation(id.getNamespace(), k)));
            });
        }
        return known;
    }

    /** An unknown sound event is not played. */
    public void m_120367_(SoundInstance sound) {
        // Silent sounds still play here; Minecraft skips those that cannot start silent.
        if (!known().contains(sound.getLocation())) return;
        if (sound.getDelay() > 0) {
            delayed.put(sound, sound.getDelay());
            return;
        }
        playing.add(sound);
        played.add(sound);
    }

    public void m_120369_(SoundInstance sound, int delayTicks) {
        if (known().contains(sound.getLocation())) delayed.put(sound, delayTicks);
    }

    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
        delayed.remove(sound);
    }

    public boolean isActive(SoundInstance sound) { return playing.contains(sound); }

    public void tick() {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof AbstractTickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.m_7801_()) m_120399_(sound);
            } else {
                playing.remove(sound);
            }
        }
        for (SoundInstance sound : List.copyOf(delayed.keySet())) {
            int left = delayed.get(sound) - 1;
            if (left > 0) {
                delayed.put(sound, left);
            } else {
                delayed.remove(sound);
                playing.add(sound);
                played.add(sound);
            }
        }
    }

    public void clear() {
        playing.clear();
        delayed.clear();
        played.clear();
    }
}

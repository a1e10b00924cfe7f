// Stand-in for Minecraft 1.20.1: one option value.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    public OptionInstance(T value) { this.value = value; }

    public T m_231551_() { return value; }

    /**
     * Stores the value as given; the game's setter also validates it and runs a change callback.
     */
    public void m_231514_(T value) { this.value = value; }
}

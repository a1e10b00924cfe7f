// Stand-in for Minecraft 1.20.1: a player as the client sees it, with its skin.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, String name, Inventory inventory) { super(level, name, inventory); }

    /** "default" (wide arms) or "slim". */
    public String getModelName() { return "default"; }

    /**
     * Always the default skin, unlike Minecraft's per-player skin.
     */
    public ResourceLocation getSkinTextureLocation() { return new ResourceLocation("textures/entity/player/wide/steve.png"); }
}

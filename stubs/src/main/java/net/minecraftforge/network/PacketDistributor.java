// Stand-in for Forge 47: who a server-to-client packet goes to.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** Every player in the entity's level sees it, the entity itself included when it is a player. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF =
        new PacketDistributor<>(entity -> ((ServerLevel) entity.m_9236_()).players());

    private final Function<T, List<ServerPlayer>> targets;

    private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(() -> targets.apply(input.get())); }

    public record PacketTarget(Supplier<List<ServerPlayer>> players) {}
}

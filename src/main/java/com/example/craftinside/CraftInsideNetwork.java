/*
 * Creates one SimpleChannel named "main" under the mod id and registers eleven packet types on it,
 * each with its own encode, decode and handle methods. Both the client and server checks accept a
 * peer only when its protocol string equals "1". Message ids come from a counter incremented on
 * each registration, so they follow call order: EatRequestPacket gets 0 and HopperVacuumSyncPacket
 * gets 10. Both sides must register in the same order for the ids to match.
 */
package com.example.craftinside;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CraftInsideNetwork {
    /**
     * A peer holding a different value fails both equality checks.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(CraftInside.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Static counter; calling register() a second time would continue numbering from 11.
     */
    private static int nextId = 0;

    /**
     * Called once from the CraftInside constructor; appending a packet keeps earlier ids, while
     * inserting one shifts every later id.
     */
    public static void register() {
        CHANNEL.registerMessage(nextId++,
                EatRequestPacket.class,
                EatRequestPacket::encode,
                EatRequestPacket::decode,
                EatRequestPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                EatCancelPacket.class,
                EatCancelPacket::encode,
                EatCancelPacket::decode,
                EatCancelPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                OpenStomachPacket.class,
                OpenStomachPacket::encode,
                OpenStomachPacket::decode,
                OpenStomachPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                StomachSyncPacket.class,
                StomachSyncPacket::encode,
                StomachSyncPacket::decode,
                StomachSyncPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                StomachRemoveItemPacket.class,
                StomachRemoveItemPacket::encode,
                StomachRemoveItemPacket::decode,
                StomachRemoveItemPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                StomachCraftRequestPacket.class,
                StomachCraftRequestPacket::encode,
                StomachCraftRequestPacket::decode,
                StomachCraftRequestPacket::handle
        );
        // Gets id 6; CraftInsideEatHandler sends it to a single player after beginEat.
        CHANNEL.registerMessage(nextId++,
                EatSyncPacket.class,
                EatSyncPacket::encode,
                EatSyncPacket::decode,
                EatSyncPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                CraftSyncPacket.class,
                CraftSyncPacket::encode,
                CraftSyncPacket::decode,
                CraftSyncPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                HopperVacuumStartPacket.class,
                HopperVacuumStartPacket::encode,
                HopperVacuumStartPacket::decode,
                HopperVacuumStartPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                HopperVacuumStopPacket.class,
                HopperVacuumStopPacket::encode,
                HopperVacuumStopPacket::decode,
                HopperVacuumStopPacket::handle
        );
        CHANNEL.registerMessage(nextId++,
                HopperVacuumSyncPacket.class,
                HopperVacuumSyncPacket::encode,
                HopperVacuumSyncPacket::decode,
                HopperVacuumSyncPacket::handle
        );
    }
}

// Stand-in for Forge 47: network events; the context a packet handler runs with.
package net.minecraftforge.network;

import java.util.concurrent.*;
import net.minecraft.server.level.*;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The sending player for client-to-server packets, null the other way. */
        public ServerPlayer getSender() { return sender; }

        /** Packets are already handled on the receiving side's main thread, so the work runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /**
         * Ignored here; Forge records the flag on the context.
         */
        public void setPacketHandled(boolean handled) {}
    }
}

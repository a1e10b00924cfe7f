// Stand-in for Forge 47: a channel of indexed messages over the loopback connection.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Indexes must run 0, 1, 2 in call order here; Forge takes any distinct index as the
        // message's discriminator.
        if (index != messages.size()) throw new IllegalArgumentException(name + ": message index " + index + " out of order");
        messages.add(new Message<>(type, encoder, decoder, handler));
    }

    /** The message classes in index order. */
    public List<Class<?>> messageTypes() { return messages.stream().<Class<?>>map(Message::type).toList(); }

    public void sendToServer(Object message) {
        FriendlyByteBuf buf = encode(message);
        Minecraft.m_91087_().onServer(sender -> receive(buf, sender));
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        for (ServerPlayer player : target.players().get()) {
            if (player.connection == null) continue;
            FriendlyByteBuf buf = encode(message);
            player.connection.send(() -> receive(buf, null));
        }
    }

    @SuppressWarnings("unchecked")
    private FriendlyByteBuf encode(Object message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).type() == message.getClass()) {
                buf.writeVarInt(i);
                ((Message<Object>) messages.get(i)).encoder().accept(message, buf);
                return buf;
            }
        }
        throw new IllegalArgumentException(name + ": unregistered message " + message.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private void receive(FriendlyByteBuf buf, ServerPlayer sender) {
        Message<Object> message = (Message<Object>) messages.get(buf.readVarInt());
        Object decoded = message.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        message.handler().accept(decoded, () -> context);
    }
}

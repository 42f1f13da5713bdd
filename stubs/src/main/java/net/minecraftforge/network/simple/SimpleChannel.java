// Stand-in for Forge's SimpleChannel: messages by class, encoded to bytes and decoded on the other side.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import standin.Host;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public Map<Class<?>, Integer> messageIds() {
        Map<Class<?>, Integer> ids = new LinkedHashMap<>();
        messages.forEach((c, m) -> ids.put(c, m.id()));
        return ids;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.containsKey(type) || messages.values().stream().anyMatch(m -> m.id() == id))
            throw new IllegalStateException("message " + type.getSimpleName() + " or id " + id + " registered twice");
        messages.put(type, new Message<>(id, encoder, decoder, handler));
    }

    /** Client to server: the bytes reach the server, which decodes and handles them for the sending player. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("unregistered message " + message.getClass().getSimpleName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder().accept(message, buf);
        Host.print("packet " + message.getClass().getSimpleName());
        // Forge writes the bytes to the connection and the server handles them later on its own
        // thread; here the same call decodes and handles them at once, with Host.serverPlayer as
        // sender, and runs the queued work before returning.
        M received = m.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(Host.serverPlayer);
        m.handler().accept(received, () -> context);
        context.runWork();
    }
}

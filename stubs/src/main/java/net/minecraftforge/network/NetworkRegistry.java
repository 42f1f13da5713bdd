// Stand-in for Forge's NetworkRegistry: makes and keeps the channels.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    private NetworkRegistry() {
    }

    /** Both sides run this build, so the version is checked against itself. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        String v = version.get();
        // Forge tests the predicates on the remote version at connection; here refusing this
        // build's own version throws now.
        if (!clientAccepts.test(v) || !serverAccepts.test(v)) throw new IllegalStateException("channel " + name + " refuses version " + v);
        SimpleChannel channel = new SimpleChannel(name);
        CHANNELS.put(name, channel);
        return channel;
    }

    public static Map<ResourceLocation, SimpleChannel> channels() {
        return CHANNELS;
    }
}

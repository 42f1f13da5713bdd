/*
 * Creates the mod's single SimpleChannel, evvanix:main, and registers its packets; register() must
 * run before any is sent.
 */
package fr.evvanix.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** Canal réseau unique. Tout nouveau packet s'enregistre ici. */
public final class LumiNetwork {

    private static final String VERSION = "1";

    /**
     * Both predicates require the peer's version string to equal VERSION exactly.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("evvanix", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals);

    private LumiNetwork() {
    }

    public static void register() {
        // Index 0 identifies this packet; each class needs its own index.
        CHANNEL.registerMessage(0, SetPaletteColorPacket.class,
                SetPaletteColorPacket::encode,
                SetPaletteColorPacket::decode,
                SetPaletteColorPacket::handle);
    }
}

/*
 * Opens the palette screen for the given hand, starting from the current colour.
 */
package fr.evvanix.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;

public final class ClientHooks {

    private ClientHooks() {
    }

    public static void openPalette(InteractionHand hand, int currentColor) {
        Minecraft.m_91087_().m_91152_(new PaletteScreen(hand, currentColor));
    }
}

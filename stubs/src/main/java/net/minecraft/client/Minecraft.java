// Stand-in for Minecraft's Minecraft: the one client, holding the client world, player and screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import standin.Client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The client world; null when none is loaded. Set by the host. */
    public ClientLevel f_91073_;
    /** The client player; null when none is loaded. Set by the host. */
    public LocalPlayer f_91074_;

    private Screen screen;

    private Minecraft() {
    }

    /** The client. */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Opens the screen in place of the current one (null closes it). Prints "screen <class name>"
     * or "screen closed".
     */
    public void m_91152_(Screen next) {
        Screen previous = this.screen;
        this.screen = next;
        if (next != null) {
            Client.print("screen " + next.getClass().getSimpleName());
            next.open(Client.WIDTH, Client.HEIGHT);
        } else if (previous != null) {
            Client.print("screen closed");
        }
    }

    /** Paused: only while a screen that pauses the game is open. */
    public boolean m_91104_() {
        return screen != null && screen.m_7043_();
    }

    /** Stand-in: the open screen, or null. */
    public Screen screen() {
        return screen;
    }
}

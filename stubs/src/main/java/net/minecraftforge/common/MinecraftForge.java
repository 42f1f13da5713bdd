// Stand-in for Forge's MinecraftForge: the game's own event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    public static IEventBus EVENT_BUS = new IEventBus();

    private MinecraftForge() {
    }
}

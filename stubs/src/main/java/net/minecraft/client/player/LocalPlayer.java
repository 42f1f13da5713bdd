// Stand-in for Minecraft's LocalPlayer: the player as the client sees it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, Inventory inventory, Abilities abilities) {
        super(level, inventory, abilities);
    }
}

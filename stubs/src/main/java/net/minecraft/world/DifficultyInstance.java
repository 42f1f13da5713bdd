// Stand-in for Minecraft's DifficultyInstance: the local difficulty, unused by the host.
package net.minecraft.world;

public class DifficultyInstance {
}

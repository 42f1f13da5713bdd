// Stand-in for Minecraft's Connection: the host has no real network link.
package net.minecraft.network;

public class Connection {
}

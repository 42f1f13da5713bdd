// Stand-in for Minecraft's Registry: only a type marker for registry keys.
package net.minecraft.core;

public interface Registry<T> {
}

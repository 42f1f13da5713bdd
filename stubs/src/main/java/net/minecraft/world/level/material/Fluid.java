// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public record Fluid(ResourceLocation id) {
}

// Stand-in for Minecraft's FluidTags: water.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    /**
     * Members are fixed; Minecraft loads tag contents from data packs.
     */
    public static final TagKey<Fluid> f_13131_ = TagKey.of("minecraft:water", "minecraft:water", "minecraft:flowing_water");

    private FluidTags() {
    }
}

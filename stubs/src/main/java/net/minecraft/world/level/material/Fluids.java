// Stand-in for Minecraft's Fluids: no fluid and water.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(new ResourceLocation("minecraft", "empty"));
    public static final Fluid f_76193_ = new Fluid(new ResourceLocation("minecraft", "water"));

    private Fluids() {
    }
}

// Stand-in for Minecraft's FluidState: the fluid in a block space; the stand-in's water is always a source.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid fluid, boolean source) {
    public static final FluidState EMPTY = new FluidState(Fluids.EMPTY, false);
    public static final FluidState WATER = new FluidState(Fluids.f_76193_, true);

    public boolean m_205070_(TagKey<Fluid> tag) {
        return tag.contains(fluid.id());
    }

    public boolean m_76170_() {
        return source;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }
}

// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod uses, with plain ids.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public final class ParticleTypes {
    public static final SimpleParticleType f_123748_ = reg("wish_sparkle");
    public static final SimpleParticleType f_123750_ = reg("heart");
    public static final SimpleParticleType f_123758_ = reg("note");
    public static final SimpleParticleType f_123769_ = reg("splash");
    public static final SimpleParticleType f_123796_ = reg("steam");
    public static final SimpleParticleType f_123804_ = reg("dripping_water");
    public static final SimpleParticleType f_123810_ = reg("dandelion_seed");
    public static final SimpleParticleType f_175827_ = reg("glow");

    private ParticleTypes() {
    }

    private static SimpleParticleType reg(String id) {
        return ForgeRegistries.PARTICLE_TYPES.vanilla(id, new SimpleParticleType(false));
    }
}

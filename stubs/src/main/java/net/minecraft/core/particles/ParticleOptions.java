// Stand-in for Minecraft's ParticleOptions: what a particle is asked with.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}

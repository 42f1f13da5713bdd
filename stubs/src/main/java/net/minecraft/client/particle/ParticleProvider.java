// Stand-in for Minecraft's ParticleProvider: makes a particle of one type.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

@FunctionalInterface
public interface ParticleProvider<T extends ParticleOptions> {
    /** The particle at x y z with speed xd yd zd, or null for none. */
    Particle m_6966_(T type, ClientLevel level, double x, double y, double z,
                     double xd, double yd, double zd);
}

// Stand-in for Minecraft's ClientLevel: the client view; particles go to the stand-in particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Client;
import standin.Host;
import standin.World;

public class ClientLevel extends Level {
    public ClientLevel(World world) {
        super(world, true);
    }

    /** The client view shows the server's blocks; a block written on the client alone is a guess the server makes for real. */
    @Override
    public boolean m_7731_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state, int flags) {
        return false;
    }

    @Override
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        Host.print("particle " + ForgeRegistries.PARTICLE_TYPES.getKey(type.getType()) + " "
                + Host.num(x) + " " + Host.num(y) + " " + Host.num(z));
        Client.addParticle(type, x, y, z, dx, dy, dz);
    }
}

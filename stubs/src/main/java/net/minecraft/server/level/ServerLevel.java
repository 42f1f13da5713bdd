// Stand-in for Minecraft's ServerLevel: the server view; sends particles and block entity updates to the client view.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import standin.Host;
import standin.World;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(World world) {
        super(world, false);
    }

    /**
     * Each particle goes to the client view, spread around the point. A count of 0 sends one
     * particle at the point, the spread scaled by the speed as its motion (a note's colour).
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        if (count == 0) Host.client.m_7106_(type, x, y, z, dx * speed, dy * speed, dz * speed);
        for (int i = 0; i < count; i++) {
            Host.client.m_7106_(type, x + f_46441_.nextGaussian() * dx, y + f_46441_.nextGaussian() * dy,
                    z + f_46441_.nextGaussian() * dz, 0, speed, 0);
        }
        return count;
    }

    /** A block entity's update packet, when it has one, reaches the client view's copy. */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = m_7702_(pos);
        if (be == null) return;
        Packet<?> packet = be.m_58483_();
        if (packet == null) return;
        Host.print("packet " + packet.getClass().getSimpleName());
        if (packet instanceof ClientboundBlockEntityDataPacket data) be.onDataPacket(null, data);
    }
}

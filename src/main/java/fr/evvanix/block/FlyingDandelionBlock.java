/*
 * A small plant, 8 by 12 by 8 sixteenths, that gives off ParticleTypes.f_123810_ particles in two
 * ways: a burst of 16 sent through ServerLevel.m_8767_ from m_5707_, and a rare single particle
 * from m_214162_.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FlyingDandelionBlock extends LumiPlantBlock {

    public FlyingDandelionBlock(BlockBehaviour.Properties properties) {
        super(Block.m_49796_(4, 0, 4, 12, 12, 12), false, properties);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The burst is sent only when the level is a ServerLevel, while super.m_5707_ runs on
        // either side.
        if (level instanceof ServerLevel server) {
            // Sends 16 particles spread by 0.25, 0.2 and 0.25 around a point 0.6 above the base
            // centre, with speed 0.04.
            server.m_8767_(ParticleTypes.f_123810_,
                    pos.m_123341_() + 0.5D, pos.m_123342_() + 0.6D, pos.m_123343_() + 0.5D,
                    16, 0.25D, 0.2D, 0.25D, 0.04D);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Goes on for about one call in twelve, since only a 0 from m_188503_(12) passes.
        if (random.m_188503_(12) != 0) {
            return;
        }

        // The particle drifts sideways by at most 0.015 either way and rises at 0.02.
        level.m_7106_(ParticleTypes.f_123810_,
                pos.m_123341_() + 0.5, pos.m_123342_() + 0.6, pos.m_123343_() + 0.5,
                (random.m_188500_() - 0.5) * 0.03D, 0.02D, (random.m_188500_() - 0.5) * 0.03D);
    }
}

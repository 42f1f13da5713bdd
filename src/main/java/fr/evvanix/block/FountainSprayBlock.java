package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A fountain piece with a fixed shape that always sprays water upward from its centre. */
public class FountainSprayBlock extends DecorShapeBlock {

    /** Height of the spray above the block's base, in blocks. */
    private final double sprayHeight;

    public FountainSprayBlock(VoxelShape shape, double sprayHeight, BlockBehaviour.Properties properties) {
        super(shape, properties);
        this.sprayHeight = sprayHeight;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + sprayHeight;
        double z = pos.m_123343_() + 0.5;
        // As the lower half of WallFountainBlock: half the calls, a particle rises at 0.05 per
        // tick, jittered up to 0.1 block either way horizontally.
        if (random.m_188503_(2) == 0) {
            level.m_7106_(ParticleTypes.f_123769_,
                    x + (random.m_188500_() - 0.5) * 0.2, y, z + (random.m_188500_() - 0.5) * 0.2, 0, 0.05, 0);
        }
        // About one call in twelve plays a quiet splash, pitched between 1.1 and 1.4.
        if (random.m_188503_(12) == 0) {
            level.m_7785_(x, y, z, SoundEvents.f_12540_, SoundSource.BLOCKS,
                    0.25F, 1.1F + random.m_188501_() * 0.3F, false);
        }
    }
}

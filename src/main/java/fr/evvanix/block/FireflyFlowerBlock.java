/*
 * Scatters slow, rising particles around the plant during display ticks, only while
 * level.m_46462_() holds and then on about one call in three.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A flower that gives off drifting particles once the sun is down. */
public class FireflyFlowerBlock extends LumiPlantBlock {

    public FireflyFlowerBlock(BlockBehaviour.Properties properties) {
        super(Block.m_49796_(3, 0, 3, 13, 14, 13), false, properties);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Returns early when level.m_46462_() is false, and also two times in three, since
        // m_188503_(3) gives 0 for only one of its three values.
        if (!level.m_46462_() || random.m_188503_(3) != 0) {
            return;
        }

        // Each horizontal offset spans 2.5 blocks around the centre: x runs from pos x minus 0.75
        // (random 0) to nearly plus 1.75 (random 1). The y offset runs from 0.4 to just under 1.9
        // above the base.
        double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 2.5;
        double y = pos.m_123342_() + 0.4 + random.m_188500_() * 1.5;
        double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 2.5;
        // Horizontal speed is at most 0.01 either way, and the upward speed is a steady 0.01.
        level.m_7106_(ParticleTypes.f_175827_, x, y, z,
                (random.m_188500_() - 0.5) * 0.02D, 0.01D,
                (random.m_188500_() - 0.5) * 0.02D);
    }
}

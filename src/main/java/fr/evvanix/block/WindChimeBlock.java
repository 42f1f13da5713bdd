package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A wind chime that rings on its own, more often in rain and most often in thunder. The glass
 * chime and the metal chime differ only in sound.
 */
public class WindChimeBlock extends DecorShapeBlock {
    /** Glass chimes ring higher and louder than metal ones. */
    private final boolean glass;

    public WindChimeBlock(VoxelShape hitbox, boolean glass, BlockBehaviour.Properties properties) {
        super(hitbox, properties);
        this.glass = glass;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Rings more often in rain, most often in thunder.
        int chance = level.m_46470_() ? 4 : level.m_46471_() ? 8 : 40;
        if (random.m_188503_(chance) != 0) return;
        SoundEvent sound = glass ? SoundEvents.f_144243_
                : SoundEvents.f_12218_.m_203334_();
        // Glass pitch varies smoothly from 1.2 to 2.0; metal picks one of 0.8, 1.0, 1.2 or 1.4.
        float pitch = glass ? 1.2f + random.m_188501_() * 0.8f : 0.8f + random.m_188503_(4) * 0.2f;
        level.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound,
                SoundSource.BLOCKS, glass ? 0.8f : 0.5f, pitch, false);
    }
}

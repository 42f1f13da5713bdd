/*
 * Keeps the OPEN property of a waterlily equal to level.m_46461_() by two routes. A scheduled
 * tick, started from m_6807_, reschedules itself, and random ticks are enabled through m_6724_.
 * update writes OPEN only when it differs. A random tick also schedules a tick when none is
 * pending at pos, which restarts the loop if it has stopped.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Waterlilies that are open during the day and closed at night. */
public class FloweringLilyBlock extends WaterlilyBlock {

    /**
     * Shares the same property object as WeatherFlowerBlock.
     */
    public static final BooleanProperty OPEN = WeatherFlowerBlock.OPEN;

    public FloweringLilyBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(OPEN, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(OPEN);
    }

    private void update(BlockState state, ServerLevel level, BlockPos pos) {
        // OPEN copies m_46461_() directly: true gives an open flower, false a closed one.
        boolean open = level.m_46461_();
        if (state.m_61143_(OPEN) != open) {
            level.m_7731_(pos, state.m_61124_(OPEN, open), 2);
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.f_46443_) {
            // Start the scheduled ticks that keep the open state in sync.
            level.m_186460_(pos, this, 20);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        update(state, level, pos);
        // Each run schedules the next one 100 to 199 ticks later, since m_188503_(100) gives 0 to
        // 99, so the loop continues for as long as the block stays.
        level.m_186460_(pos, this, 100 + random.m_188503_(100));
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        update(state, level, pos);
        // A random tick updates the state at once, and schedules a tick 100 away only if none is
        // pending, so the scheduled loop is never doubled.
        if (!level.m_183326_().m_183582_(pos, this)) {
            level.m_186460_(pos, this, 100);
        }
    }
}

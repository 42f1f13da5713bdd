package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A flower whose {@link #OPEN} state follows the sky: the sun variant opens by day when it isn't
 * raining, the other variant opens when it rains. Each flower re-checks itself on scheduled ticks
 * and on random ticks.
 */
public class WeatherFlowerBlock extends LumiFlowerBlock {
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

    private final boolean sun;

    public WeatherFlowerBlock(boolean sun, BlockBehaviour.Properties properties) {
        super(properties);
        this.sun = sun;
        // Until its first check, the sun variant starts open and the rain variant starts closed.
        m_49959_(f_49792_.m_61090_().m_61124_(OPEN, sun));
    }

    /** True for the sun variant, false for the rain variant. */
    public boolean isSunFlower() {
        return sun;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(OPEN);
    }

    /**
     * Sun variant: open by day when not raining. Rain variant: open when it rains above it, or when
     * it rains anywhere and the flower sees the sky.
     */
    private boolean shouldOpen(Level level, BlockPos pos) {
        boolean rain = level.m_46758_(pos.m_7494_())
                || (level.m_46471_() && level.m_45527_(pos));
        if (sun) return level.m_46461_() && !rain;
        return rain;
    }

    private void update(BlockState state, ServerLevel level, BlockPos pos) {
        boolean open = shouldOpen(level, pos);
        // The state is written only when it changes; flag 2 sends it to clients without neighbour
        // updates.
        if (state.m_61143_(OPEN) != open) level.m_7731_(pos, state.m_61124_(OPEN, open), 2);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        // Start the self-scheduled check loop.
        if (!level.f_46443_) level.m_186460_(pos, this, 20);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Each check schedules the next one 60 to 119 ticks later, since the random part runs from
        // 0 to 59.
        update(state, level, pos);
        // Check now and schedule a randomly delayed next check.
        level.m_186460_(pos, this, 60 + random.m_188503_(60));
    }

    /**
     * Random ticks are on for every state so the check loop can be restarted.
     */
    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    /**
     * A random tick re-checks the flower, and if no check is pending it restarts the loop, so a
     * lost chain recovers.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        update(state, level, pos);
        if (!level.m_183326_().m_183582_(pos, this)) {
            level.m_186460_(pos, this, 60);
        }
    }
}

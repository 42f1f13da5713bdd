/*
 * A plant whose OPEN flag follows the level's night check: placement reads it directly, and random
 * ticks correct any mismatch afterwards. It reuses LumiPlantBlock with a fixed 8 by 13 by 8 pixel
 * shape and anySurface false, so it keeps the usual bush ground rule.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A {@link LumiPlantBlock} that is OPEN at night and closed by day. It is
 * placed in the current state and brought up to date on random ticks.
 */
public class MoonflowerBlock extends LumiPlantBlock {

    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");

    public MoonflowerBlock(BlockBehaviour.Properties properties) {
        super(Block.m_49796_(4, 0, 4, 12, 13, 12), false, properties);
        // The default state is closed; placement overrides it from the time of day.
        m_49959_(this.f_49792_.m_61090_().m_61124_(OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(OPEN);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Opened at once if placed at night, so it need not wait for a random tick.
        return this.m_49966_().m_61124_(OPEN, context.m_43725_().m_46462_());
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        boolean night = level.m_46462_();
        // The block is written only when the flag differs, so ticks that agree with the time of
        // day cause no update.
        if (state.m_61143_(OPEN) != night) {
            level.m_7731_(pos, state.m_61124_(OPEN, night), 3);
        }
    }
}

// Stand-in for Minecraft's GrowingPlantHeadBlock: the growing end; random ticks add a block below.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_25;

    protected GrowingPlantHeadBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    protected abstract Block m_7777_();

    @Override
    protected GrowingPlantHeadBlock head() {
        return this;
    }

    @Override
    protected Block body() {
        return m_7777_();
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(AGE) < 25;
    }

    /** One tick in four the column grows a block down; this head becomes a body block. */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        // Every head grows with a fixed one in four chance here; in Minecraft each kind of head
        // sets its own growth chance.
        if (state.m_61143_(AGE) < 25 && random.m_188503_(4) == 0 && level.m_46859_(below)) {
            level.m_7731_(below, grown(state.m_61124_(AGE, state.m_61143_(AGE) + 1), random), 3);
            level.m_7731_(pos, m_7777_().m_152465_(state), 2);
        }
    }

    /** The new head below; subclasses add their own properties. */
    protected BlockState grown(BlockState next, RandomSource random) {
        return next;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Turns to air at once here; Minecraft schedules a tick and breaks the block then.
        if (direction == Direction.UP && !state.m_60710_(level, pos)) return Blocks.f_50016_.m_49966_();
        if (direction == Direction.DOWN && (neighbor.m_60713_(this) || neighbor.m_60713_(m_7777_())))
            return m_7777_().m_152465_(state);
        return state;
    }
}

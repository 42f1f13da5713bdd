// Stand-in for Minecraft's GrowingPlantBodyBlock: the column above the head; it becomes a head when its end goes.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock {
    protected GrowingPlantBodyBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected abstract GrowingPlantHeadBlock m_7272_();

    @Override
    protected GrowingPlantHeadBlock head() {
        return m_7272_();
    }

    @Override
    protected Block body() {
        return this;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Breaks to air at once when the support above goes; Minecraft schedules a tick and breaks
        // the block then.
        if (direction == Direction.UP && !state.m_60710_(level, pos)) return Blocks.f_50016_.m_49966_();
        if (direction == Direction.DOWN && !neighbor.m_60713_(this) && !neighbor.m_60713_(m_7272_()))
            return m_7272_().m_152465_(state);
        return state;
    }
}

// Stand-in for Minecraft's GrowingPlantBlock: a hanging column of head and body blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GrowingPlantBlock extends Block {
    protected GrowingPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected abstract GrowingPlantHeadBlock head();

    protected abstract Block body();

    /** Hangs under a sturdy bottom face or under its own column. */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        BlockState support = level.m_8055_(above);
        return support.m_60713_(head()) || support.m_60713_(body()) || support.m_60783_(level, above, Direction.DOWN);
    }
}

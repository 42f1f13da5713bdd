package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A two-block-tall plant that can also be placed on a few extra ground blocks besides the
 * vanilla double-plant ones.
 */
public class WaterEdgePlantBlock extends DoublePlantBlock {
    public WaterEdgePlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The extra grounds are tested first; everything else falls back to the parent rule, so the
     * vanilla grounds still work.
     */
    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_204336_(BlockTags.f_144274_) || state.m_204336_(BlockTags.f_13029_)
                || state.m_60713_(Blocks.f_50129_) || state.m_60713_(Blocks.f_220864_)
                || super.m_6266_(state, level, pos);
    }
}

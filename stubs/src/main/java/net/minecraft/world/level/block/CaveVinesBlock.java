// Stand-in for Minecraft's CaveVinesBlock: a glow vine head that may bear berries.
package net.minecraft.world.level.block;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class CaveVinesBlock extends GrowingPlantHeadBlock implements CaveVines {
    public CaveVinesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(AGE, 0).m_61124_(f_152949_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(f_152949_);
    }

    @Override
    protected Block m_7777_() {
        return Blocks.f_152539_;
    }

    /** A new head bears berries one time in nine. */
    @Override
    protected BlockState grown(BlockState next, RandomSource random) {
        return next.m_61124_(f_152949_, random.m_188503_(9) == 0);
    }
}

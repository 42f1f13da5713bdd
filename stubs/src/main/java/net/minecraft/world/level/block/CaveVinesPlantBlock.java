// Stand-in for Minecraft's CaveVinesPlantBlock: a glow vine body that may bear berries.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Berries can't be picked or grown with bone meal here, unlike Minecraft.
 */
public class CaveVinesPlantBlock extends GrowingPlantBodyBlock implements CaveVines {
    public CaveVinesPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_152949_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_152949_);
    }

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        return (GrowingPlantHeadBlock) Blocks.f_152538_;
    }
}

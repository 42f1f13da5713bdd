// Stand-in for Minecraft's WeepingVinesPlantBlock: a hanging vine body.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WeepingVinesPlantBlock extends GrowingPlantBodyBlock {
    public WeepingVinesPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        return (GrowingPlantHeadBlock) Blocks.f_50702_;
    }
}

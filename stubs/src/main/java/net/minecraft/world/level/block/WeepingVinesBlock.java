// Stand-in for Minecraft's WeepingVinesBlock: a hanging vine head.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WeepingVinesBlock extends GrowingPlantHeadBlock {
    public WeepingVinesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected Block m_7777_() {
        return Blocks.f_50703_;
    }
}

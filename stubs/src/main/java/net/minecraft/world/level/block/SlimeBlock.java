// Stand-in for Minecraft's SlimeBlock: the bounce is not rebuilt; a plain block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SlimeBlock extends Block {
    public SlimeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

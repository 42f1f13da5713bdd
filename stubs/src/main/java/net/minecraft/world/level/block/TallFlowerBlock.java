// Stand-in for Minecraft's TallFlowerBlock: a two-block flower.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class TallFlowerBlock extends DoublePlantBlock {
    public TallFlowerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

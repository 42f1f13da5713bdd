package fr.evvanix.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A full greenhouse glass block. Its glass look and feel come from the properties, which the
 * registry copies from vanilla glass; greenhouse panes connect to it.
 */
public class GreenhouseGlassBlock extends Block {

    public GreenhouseGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

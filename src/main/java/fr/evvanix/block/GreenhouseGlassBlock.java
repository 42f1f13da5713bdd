package fr.evvanix.block;

import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A full greenhouse glass block. Its look and feel come from the properties, which the registry
 * copies from vanilla glass, and from GlassBlock, which lets sky light through and hides the faces
 * between two glass blocks; greenhouse panes connect to it.
 */
public class GreenhouseGlassBlock extends GlassBlock {

    public GreenhouseGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

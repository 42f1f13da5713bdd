// Stand-in for Minecraft's GlassBlock: a full glass block; the game's light and render rules for glass are not rebuilt.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class GlassBlock extends Block {
    public GlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

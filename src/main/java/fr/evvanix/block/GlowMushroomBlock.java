package fr.evvanix.block;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.util.LumiColor;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A small cluster of glowing mushrooms in one color. */
public class GlowMushroomBlock extends ColoredPlantBlock {

    public GlowMushroomBlock(LumiColor color, BlockBehaviour.Properties properties) {
        // A 6 by 6 footprint, 6 high. Mushrooms take any sturdy top face, so anySurface is true,
        // as for CrystalFlowerBlock.
        super(color, Block.m_49796_(5, 0, 5, 11, 6, 11), true, properties);
    }

    @Override
    protected Map<LumiColor, ? extends Supplier<Block>> family() {
        return ModBlocks.GLOW_MUSHROOMS;
    }
}

package fr.evvanix.block;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.util.LumiColor;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A colored flower pot hung under a ceiling; pots do not stack. */
public class HangingPotBlock extends HangingBlock {

    public HangingPotBlock(LumiColor color, BlockBehaviour.Properties properties) {
        // An 8 by 8 pot, 8 high, at the bottom of the tile; the cords above it are left out of
        // the outline.
        super(color, Block.m_49796_(4, 0, 4, 12, 8, 12), properties);
    }

    @Override
    protected Map<LumiColor, ? extends Supplier<Block>> family() {
        // Colour variants of a pot are looked up in ModBlocks.HANGING_POTS.
        return ModBlocks.HANGING_POTS;
    }
}

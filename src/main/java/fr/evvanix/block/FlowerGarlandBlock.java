/*
 * A HangingBlock strand with a full-height shape inset 3 units on each side, using
 * ModBlocks.GARLANDS as its family keyed by LumiColor and reporting that strands stack.
 */
package fr.evvanix.block;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.util.LumiColor;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A hanging strand of flowers, one block per colour; strands can be stacked. */
public class FlowerGarlandBlock extends HangingBlock {

    public FlowerGarlandBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(color, Block.m_49796_(3, 0, 3, 13, 16, 13), properties);
    }

    @Override
    protected Map<LumiColor, ? extends Supplier<Block>> family() {
        return ModBlocks.GARLANDS;
    }

    @Override
    protected boolean stacks() {
        return true;
    }
}

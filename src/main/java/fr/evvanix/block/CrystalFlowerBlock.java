/*
 * A crystal flower that copies itself onto nearby blocks of the two kinds isAmethyst accepts. Its
 * color family is ModBlocks.CRYSTAL_FLOWERS. In m_213898_, a quarter of calls whose flower stands
 * on such a block pick a random target within two blocks on x and z. The flower spreads to the
 * target only if it passes m_46859_ and the block under it is also accepted.
 */
package fr.evvanix.block;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.util.LumiColor;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CrystalFlowerBlock extends ColoredPlantBlock {

    public CrystalFlowerBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(color, Block.m_49796_(3.0, 0.0, 3.0, 13.0, 15.0, 13.0), true, properties);
    }

    @Override
    protected Map<LumiColor, ? extends Supplier<Block>> family() {
        return ModBlocks.CRYSTAL_FLOWERS;
    }

    private static boolean isAmethyst(BlockState state) {
        return state.m_60713_(Blocks.f_152490_) || state.m_60713_(Blocks.f_152491_);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // m_188503_(4) yields 0 to 3, so only a 0 (one chance in four) goes on. The block-below
        // check comes second.
        if (random.m_188503_(4) != 0 || !isAmethyst(level.m_8055_(pos.m_7495_()))) return;

        // Spread to a random free spot nearby that also sits on amethyst.
        BlockPos target = pos.m_7918_(random.m_188503_(5) - 2, 0, random.m_188503_(5) - 2);
        // Each offset is m_188503_(5) - 2, ranging from -2 to 2, and y is unchanged. The target
        // can therefore be the flower's own position.
        if (level.m_46859_(target) && isAmethyst(level.m_8055_(target.m_7495_()))) {
            // The exact state is copied, so the new flower keeps this flower's color.
            level.m_7731_(target, state, 3);
        }
    }
}

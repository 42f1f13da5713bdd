package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The part of an umbrella mushroom's cap that overhangs a neighbouring tile. It has no item and no
 * loot, and goes once no umbrella mushroom stands beside it.
 */
public class UmbrellaCapEdgeBlock extends DecorShapeBlock {

    /**
     * A 2-high brim across the tile, level with the lower part of the mushroom's cap.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 11, 0, 16, 13, 16);

    public UmbrellaCapEdgeBlock(BlockBehaviour.Properties properties) {
        super(SHAPE, properties);
    }

    /**
     * Whether an umbrella mushroom stands on one of the four sides of pos, leaving out the side at
     * ignored, whose new content the caller already knows.
     */
    static boolean held(BlockGetter level, BlockPos pos, BlockPos ignored) {
        for (Direction side : Direction.Plane.HORIZONTAL) {
            BlockPos next = pos.m_121945_(side);
            if (!next.equals(ignored) && level.m_8055_(next).m_60734_() instanceof UmbrellaMushroomBlock) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a horizontal neighbour can be the mushroom holding this edge. The changed side is
        // read from neighbor rather than the level, so the check does not depend on when the level
        // shows the change. Replacing the edge with air makes it vanish, as in SteppingStoneBlock.
        if (direction.m_122434_().m_122479_()
                && !(neighbor.m_60734_() instanceof UmbrellaMushroomBlock)
                && !held(level, pos, neighborPos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }
}

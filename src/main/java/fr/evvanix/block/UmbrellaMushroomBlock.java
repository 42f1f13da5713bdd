package fr.evvanix.block;

import fr.evvanix.registry.ModZen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A large mushroom whose cap overhangs its four horizontal neighbours: placing it fills each free
 * one with a cap edge (ModZen.CAP_EDGE), and removing it clears the edges it held.
 */
public class UmbrellaMushroomBlock extends DecorShapeBlock {

    /**
     * A 4 by 4 stem up to 11, under a cap across the whole tile from 11 to 15. The cap edges
     * beside it continue the cap at the same height.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(6, 0, 6, 10, 11, 10),
            Block.m_49796_(0, 11, 0, 16, 15, 16));

    public UmbrellaMushroomBlock(BlockBehaviour.Properties properties) {
        super(SHAPE, properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(state, level, pos, oldState, moving);
        // Only a fresh placement spreads the cap, as in ShishiOdoshiBlock; only empty neighbours
        // are filled, so the cap never replaces another block.
        if (!level.f_46443_ && !oldState.m_60713_(this)) {
            for (Direction side : Direction.Plane.HORIZONTAL) {
                BlockPos edge = pos.m_121945_(side);
                if (level.m_46859_(edge)) {
                    level.m_7731_(edge, ModZen.CAP_EDGE.get().m_49966_(), 3);
                }
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only when the block itself goes, as in FlowerHolderBlock. An edge that another umbrella
        // mushroom still stands beside is kept.
        if (!state.m_60713_(newState.m_60734_())) {
            for (Direction side : Direction.Plane.HORIZONTAL) {
                BlockPos edge = pos.m_121945_(side);
                if (level.m_8055_(edge).m_60713_(ModZen.CAP_EDGE.get())
                        && !UmbrellaCapEdgeBlock.held(level, edge, pos)) {
                    level.m_7731_(edge, Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}

package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Pierre de gué — dans les zones d'eau (bassins, mares), aide neutre : traverse
 * "à gué" à pied. Aucun effet de gameplay ni redstone.
 *
 * <p>La pierre ne tient que sur de l'eau ou sur une face supérieure solide ;
 * sinon elle disparaît.
 */
public class SteppingStoneBlock extends Block {

    /**
     * Two sixteenths high and inset two on each side, giving a 12 × 12 slab.
     */
    private static final VoxelShape SHAPE = m_49796_(2, 0, 2, 14, 2, 14);

    public SteppingStoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        // The stone holds over any water-tagged fluid, flowing or still, or over a block whose top
        // face is sturdy.
        return level.m_6425_(below).m_205070_(FluidTags.f_13131_)
                || level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change below can remove support, so other directions keep the state. Replacing it
        // with air makes the stone vanish.
        if (direction == Direction.DOWN && !m_7898_(state, level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }
}

package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A bush-like plant with its own outline shape, moved by the block state's
 * render offset.
 */
public class LumiPlantBlock extends BushBlock {
    private final VoxelShape shape;
    /** When true, any block with a sturdy top face can hold the plant. */
    private final boolean anySurface;

    public LumiPlantBlock(VoxelShape shape, boolean anySurface, BlockBehaviour.Properties properties) {
        super(properties);
        this.shape = shape;
        this.anySurface = anySurface;
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // With anySurface set, any sturdy top face holds the plant; otherwise the parent's rule
        // applies.
        return anySurface ? state.m_60783_(level, pos, Direction.UP)
                : super.m_6266_(state, level, pos);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The stored shape is shifted by the render offset, so each position's outline follows its
        // offset.
        Vec3 offset = state.m_60824_(level, pos);
        return shape.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }
}

package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A lily pad that covers the whole water tile. */
public class GiantLilyPadBlock extends WaterlilyBlock {

    /**
     * The full 16 by 16 tile, 1.5 high; a single block is as large as the pad can be.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 1.5, 16);

    public GiantLilyPadBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}

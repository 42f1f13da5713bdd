// Stand-in for Minecraft's LanternBlock: stands on a block or hangs under one.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LanternBlock extends Block {
    public static final BooleanProperty HANGING = BlockStateProperties.HANGING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private static final VoxelShape SHAPE = Block.m_49796_(5, 0, 5, 11, 9, 11);

    public LanternBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(HANGING, false).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HANGING, WATERLOGGED);
    }

    /** Hangs when placed against the underside of a block. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // WATERLOGGED stays false on placement here; Minecraft sets it from the water at the spot.
        BlockState state = m_49966_().m_61124_(HANGING, context.getClickedFace() == Direction.DOWN);
        return state.m_60710_(context.m_43725_(), context.m_8083_()) ? state
                : state.m_61124_(HANGING, !state.m_61143_(HANGING)).m_60710_(context.m_43725_(), context.m_8083_())
                ? state.m_61124_(HANGING, !state.m_61143_(HANGING)) : null;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction toward = state.m_61143_(HANGING) ? Direction.UP : Direction.DOWN;
        BlockPos support = pos.m_121945_(toward);
        // Needs a full sturdy face here; Minecraft only needs the center of that face to hold, so
        // lanterns can hang under fences there.
        return level.m_8055_(support).m_60783_(level, support, toward.m_122424_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : state;
    }
}

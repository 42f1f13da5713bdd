/*
 * A thin upright stalk block that stacks into columns at most MAX_HEIGHT blocks tall. The TOP flag
 * marks the uppermost block of a column: it is set on placement, refreshed by shape updates from
 * above, and only TOP blocks take random ticks. Growth from a random tick or from bonemeal walks
 * up to the column's top, counts the column downward, and places a new TOP block above when the
 * column is short enough and the space is empty. A support check schedules a tick, and that tick
 * breaks the block with drops if support is still missing.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Square-cross-section bamboo that grows upward to a max height. */
public class ZenBambooBlock extends Block implements BonemealableBlock {
    /**
     * True only while the block above is not this block, so a column of any height gets random
     * ticks only at its top block.
     */
    public static final BooleanProperty TOP = BooleanProperty.m_61465_("top");
    private static final VoxelShape SHAPE = Block.m_49796_(6, 0, 6, 10, 16, 10); // 4×4 base
    private static final int MAX_HEIGHT = 10;

    public ZenBambooBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A lone stalk counts as a top, so the default state has TOP set.
        m_49959_(f_49792_.m_61090_().m_61124_(TOP, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(TOP);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The new block is a top unless the space above already holds this block; placing under an
        // existing stalk gives TOP false.
        return m_49966_().m_61124_(TOP, !ctx.m_43725_().m_8055_(ctx.m_8083_().m_7494_()).m_60713_(this)
        );
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        // Survives on another stalk of this block or on any block in one of three tags.
        return below.m_60713_(this) || below.m_204336_(BlockTags.f_13065_)
                || below.m_204336_(BlockTags.f_144274_) || below.m_204336_(BlockTags.f_13029_);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // The block is not broken during the shape update; a tick is scheduled one game tick later
        // and rechecks support there.
        if (!state.m_60710_(level, pos)) level.m_186460_(pos, this, 1);
        // Only a change directly above can alter TOP, so other directions keep the state
        // unchanged.
        if (direction == Direction.UP) return state.m_61124_(TOP, !neighbor.m_60713_(this));
        return state;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Support is checked again because it may have returned since the tick was scheduled; the
        // block breaks with drops.
        if (!state.m_60710_(level, pos)) level.m_46961_(pos, true);
    }

    @Override
    public boolean m_6724_(BlockState state) { return state.m_61143_(TOP); }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Growth is tried on one in three random ticks.
        if (random.m_188503_(3) == 0) grow(level, pos);
    }

    private BlockPos top(BlockGetter level, BlockPos pos) {
        BlockPos c = pos;
        while (level.m_8055_(c.m_7494_()).m_60713_(this)) c = c.m_7494_();
        return c;
    }
    /**
     * Counts the top block itself as 1 and stops at 64 even if the column goes on; a three-block
     * column read from its top returns 3.
     */
    private int height(BlockGetter level, BlockPos top) {
        int n = 1; BlockPos c = top;
        while (level.m_8055_(c.m_7495_()).m_60713_(this) && n < 64) { c = c.m_7495_(); n++; }
        return n;
    }

    private boolean grow(Level level, BlockPos pos) {
        BlockPos top = top(level, pos);
        // With MAX_HEIGHT 10, a column of 9 grows to 10 and a column of 10 stops; the new block is
        // placed with flag 3 and TOP set.
        if (height(level, top) < MAX_HEIGHT && level.m_46859_(top.m_7494_())) {
            level.m_7731_(top.m_7494_(), m_49966_().m_61124_(TOP, true), 3);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        BlockPos top = top(level, pos);
        // Same test that grow uses, so bonemeal is offered only where a first grow would succeed.
        return height(level, top) < MAX_HEIGHT && level.m_46859_(top.m_7494_());
    }
    @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // A second grow is tried with a 50% chance, only after the first succeeds; it rechecks
        // height, so a column of 9 still ends at 10.
        if (grow(level, pos) && random.m_188499_()) grow(level, pos);
    }
}

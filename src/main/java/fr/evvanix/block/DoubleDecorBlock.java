/*
 * Gives two-block-tall decorations a shared HALF property and the rules that keep both halves
 * together. placementState returns a LOWER state only when the tile above is free, and m_6402_
 * then writes the matching UPPER state at pos.m_7494_(). After that, m_7417_ and m_7898_ check
 * that each half still has its partner. syncFrom lets subclasses copy their extra properties
 * between halves, and setBoth rewrites the lower half and mirrors it onto the upper one. lowerPos
 * finds the lower half from either half.
 */
package fr.evvanix.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Shared lower/upper half handling for two-block-tall decorations: the upper
 * half only survives on top of its lower half, and breaking the upper half in
 * creative mode also clears the lower one.
 */
public abstract class DoubleDecorBlock extends Block {
    /**
     * Every state of a subclass carries HALF. m_7926_ here registers it, so a subclass that
     * overrides m_7926_ must call super to keep it.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    protected DoubleDecorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(HALF);
    }

    /** Places the lower half when the upper tile is free, {@code null} otherwise. */
    @Nullable
    protected BlockState placementState(BlockPlaceContext context, BlockState lower) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        // Two checks decide placement. The position must be below level.m_151558_() minus one,
        // which leaves room for a second block, and the state at pos.m_7494_() must pass m_60629_
        // for this context. If either check fails, null is returned and nothing is placed.
        if (pos.m_123342_() < level.m_151558_() - 1
                && level.m_8055_(pos.m_7494_()).m_60629_(context)) {
            return lower.m_61124_(HALF, DoubleBlockHalf.LOWER);
        }
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
            @Nullable LivingEntity placer, ItemStack stack) {
        // The UPPER half is built from the same state that was placed, so every property the lower
        // half got, such as FACING in FlowerArchBlock, is carried up. The target tile was already
        // checked in placementState.
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
            LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // Only the partner's direction matters here: UP for a LOWER half and DOWN for an UPPER
        // half, which the equality of the two booleans expresses. For example, a LOWER half
        // reacting to DOWN gives true == false, so it falls through to super.
        if (direction.m_122434_() == Direction.Axis.Y
                && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
            // If the partner is still this block with the opposite half, this half stays and takes
            // the partner's properties through syncFrom. Any other block there turns this half
            // into the default state of Blocks.f_50016_.
            if (neighbor.m_60713_(this) && neighbor.m_61143_(HALF) != half) {
                return syncFrom(state, neighbor); // keep both halves aligned
            }
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }

    /** Copies the layout properties from the partner half. */
    protected BlockState syncFrom(BlockState self, BlockState other) {
        // The base version returns self unchanged. Both m_7417_ and setBoth go through this
        // method, so a subclass override takes effect in both places.
        return self;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // An UPPER half is valid only directly above a LOWER half of this same block. A LOWER half
        // defers to super.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockState below = level.m_8055_(pos.m_7495_());
            return below.m_60713_(this) && below.m_61143_(HALF) == DoubleBlockHalf.LOWER;
        }
        return super.m_7898_(state, level, pos);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_ && player.m_7500_()
                && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            // The lower half is cleared only if it really is this block with HALF LOWER, so any
            // other block below is left alone.
            if (belowState.m_60713_(this)
                    && belowState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                level.m_7731_(below, Blocks.f_50016_.m_49966_(), 35);
                level.m_5898_(player, 2001, below, Block.m_49956_(belowState));
            }
        }
        // This runs in every case, including after the lower half has been removed above.
        super.m_5707_(level, pos, state, player);
    }

    /** Position of the lower half of the pair. */
    protected static BlockPos lowerPos(BlockPos pos, BlockState state) {
        // For an UPPER state at y 65 it returns the position at y 64, and for a LOWER state it
        // returns pos itself. The state passed in must be the one stored at pos.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pos : pos.m_7495_();
    }

    /** Writes the lower half then mirrors its properties onto the upper one. */
    protected void setBoth(Level level, BlockPos lower, BlockState newLower) {
        // The lower half is written first. The block at lower.m_7494_() is touched only if it is
        // this block, and it then gets the upper state passed through syncFrom with the new lower
        // state. With the base syncFrom, the upper half is rewritten unchanged.
        level.m_7731_(lower, newLower, 3);
        BlockState upper = level.m_8055_(lower.m_7494_());
        if (upper.m_60713_(this)) {
            level.m_7731_(lower.m_7494_(), syncFrom(upper, newLower), 3);
        }
    }
}

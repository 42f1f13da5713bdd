/*
 * A two-block fruit tree whose halves share an AGE value that climbs from 0 to 3 and falls back to
 * 1 on harvest. Growth comes from random ticks on the lower half and from bonemeal used on either
 * half; both paths resolve the lower position and write through setBoth so the halves stay equal,
 * and syncFrom copies AGE from the other half. Harvest runs on the server only once AGE has
 * reached 3, dropping fruit from the supplier given to the constructor.
 */
package fr.evvanix.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A two-block tree that ages from 0 to 3, on random ticks (1 in 5 per tick on
 * the lower half) or with bonemeal. At age 3 a right-click harvests its fruit
 * and sets it back to age 1.
 *
 * Both halves carry {@code AGE} in sync ({@link #syncFrom}); changes are
 * written to both halves through {@link DoubleDecorBlock#setBoth}.
 */
public class JarTreeBlock extends DoubleDecorBlock implements BonemealableBlock {

    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;

    /**
     * The lower half is 14 pixels wide and the upper half 12, both a full block tall.
     */
    private static final VoxelShape LOWER = Block.m_49796_(1, 0, 1, 15, 16, 15);
    private static final VoxelShape UPPER = Block.m_49796_(2, 0, 2, 14, 16, 14);

    /**
     * Resolved at harvest time rather than in the constructor, so the fruit item only has to exist
     * by the first harvest.
     */
    private final Supplier<? extends Item> fruit;

    public JarTreeBlock(Supplier<? extends Item> fruit, BlockBehaviour.Properties properties) {
        super(properties);
        this.fruit = fruit;
        // New states start as the lower half at age 0.
        m_49959_(this.f_49792_.m_61090_()
            .m_61124_(HALF, DoubleBlockHalf.LOWER)
            .m_61124_(AGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's properties must be kept before AGE is added.
        super.m_7926_(builder);
        builder.m_61104_(AGE);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The parent's placement logic starts from the default state, so a placed tree begins at
        // age 0.
        return placementState(context, this.m_49966_());
    }

    @Override
    protected BlockState syncFrom(BlockState self, BlockState other) {
        // Takes AGE from the other half so both halves report the same growth.
        return self.m_61124_(AGE, other.m_61143_(AGE));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? LOWER : UPPER;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Only the lower half ticks, and only until fully grown.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER && state.m_61143_(AGE) < 3;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // One tick in five grows the tree; the tick gate keeps AGE below 3 here, so adding 1 never
        // passes 3, and pos is the lower half because only it ticks.
        if (random.m_188503_(5) == 0) {
            setBoth(level, pos, state.m_61124_(AGE, state.m_61143_(AGE) + 1));
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                  InteractionHand hand, BlockHitResult hit) {
        // Below age 3 the use passes on both sides, so nothing is consumed.
        if (state.m_61143_(AGE) < 3) return InteractionResult.PASS;
        if (!level.f_46443_) {
            BlockPos lower = lowerPos(pos, state);
            // 2-3 fruit per harvest
            m_49840_(level, pos, new ItemStack(fruit.get(), 2 + level.f_46441_.m_188503_(2)));
            level.m_5594_(null, pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1f, 1f);
            // The lower half's current state is read afresh, so clicking the upper half still
            // resets both halves to age 1.
            setBoth(level, lower, level.m_8055_(lower).m_61124_(AGE, 1));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // At age 3 bonemeal is refused and not used up.
        return state.m_61143_(AGE) < 3;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Every bonemeal application counts as a success.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos lower = lowerPos(pos, state);
        BlockState lowerState = level.m_8055_(lower);
        // Checks the lower position still holds this block before writing; Math.min caps AGE at 3.
        if (lowerState.m_60713_(this)) {
            setBoth(level, lower, lowerState.m_61124_(AGE,
                Math.min(3, lowerState.m_61143_(AGE) + 1)));
        }
    }
}

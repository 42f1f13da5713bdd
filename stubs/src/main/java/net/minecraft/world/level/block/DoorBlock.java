// Stand-in for Minecraft's DoorBlock: a two-block door that opens on use.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

public class DoorBlock extends Block {
    private static final net.minecraft.world.level.block.state.properties.EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    /**
     * The set type is ignored, so every door opens by hand with no sound, unlike Minecraft, where
     * iron doors stay shut.
     */
    public DoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH)
                .m_61124_(HALF, DoubleBlockHalf.LOWER).m_61124_(BlockStateProperties.OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Hinge and powered properties are left out here, unlike Minecraft's door.
        builder.m_61104_(BlockStateProperties.f_61374_, HALF, BlockStateProperties.OPEN);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        // No build-height check is made here, unlike Minecraft, which refuses placement at the top
        // layer.
        if (!context.m_43725_().m_8055_(pos.m_7494_()).m_60629_(context)) return null;
        return m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_());
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) return level.m_8055_(pos.m_7495_()).m_60713_(this);
        return level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        if (direction.m_122434_() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
            return neighbor.m_60713_(this) && neighbor.m_61143_(HALF) != half
                    ? state.m_61124_(BlockStateProperties.OPEN, neighbor.m_61143_(BlockStateProperties.OPEN))
                    : Blocks.f_50016_.m_49966_();
        }
        // A lower half whose support below goes stays put here, unlike Minecraft, which turns it
        // to air.
        return state;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        level.m_7731_(pos, state.m_61124_(BlockStateProperties.OPEN, !state.m_61143_(BlockStateProperties.OPEN)), 3);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

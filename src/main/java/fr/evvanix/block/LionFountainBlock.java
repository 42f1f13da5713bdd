/*
 * A horizontally facing fountain whose RUNNING flag, the same property object as
 * WallFountainBlock's, is toggled by an empty-handed use and drives client-side effects. FACING
 * chooses the outline from a per-direction shape map and turns the spout position used for
 * particles and sounds. Rotation and mirroring transform FACING, so the fountain keeps its
 * orientation relative to rotated or mirrored surroundings.
 */
package fr.evvanix.block;

import fr.evvanix.util.ShapeHelper;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Horizontally facing lion fountain. Right-clicking it with an empty hand
 * toggles {@link WallFountainBlock#RUNNING}; while running it gives off
 * splash particles and an occasional water sound.
 */
public class LionFountainBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Sharing the property lets code read RUNNING the same way from either fountain block.
     */
    public static final BooleanProperty RUNNING = WallFountainBlock.RUNNING;

    /**
     * The box is given in pixels: 2 to 14 across, 0 to 15 high, 6 to 16 deep; the map is looked up
     * by FACING.
     */
    private static final Map<Direction, VoxelShape> SHAPES = ShapeHelper.allDirections(
        2, 0, 6, 14, 15, 16);

    public LionFountainBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new fountain faces north and is running.
        m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(RUNNING, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, RUNNING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The fountain faces opposite the placer's horizontal direction, so its front looks back
        // at them.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES.get(state.m_61143_(FACING));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                  InteractionHand hand, BlockHitResult hit) {
        // A held item makes the use pass without toggling.
        if (!player.m_21120_(hand).m_41619_()) return InteractionResult.PASS;
        if (!level.f_46443_) {
            // The new running value is the flip of the current one; the sound's pitch is 1.2 when
            // switched on and 0.9 when switched off.
            boolean running = !state.m_61143_(RUNNING);
            level.m_7731_(pos, state.m_61124_(RUNNING, running), 3);
            level.m_5594_(null, pos, SoundEvents.f_12444_, SoundSource.BLOCKS, 0.6f,
                running ? 1.2f : 0.9f);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(RUNNING)) return;
        Direction facing = state.m_61143_(FACING);
        // The spout point (8, 12) in pixels is turned for the facing and divided by 16, giving
        // fractions of a block such as 0.5 and 0.75 before turning.
        double[] o = ShapeHelper.rotate(8, 12, facing);   // spout position
        double x = pos.m_123341_() + o[0] / 16.0;
        double z = pos.m_123343_() + o[1] / 16.0;
        // Half the display ticks emit one particle just above a quarter block, with a small upward
        // speed of 0.05.
        if (random.m_188503_(2) == 0) {
            level.m_7106_(ParticleTypes.f_123769_, x, pos.m_123342_() + 0.27, z,
                0, 0.05, 0);
        }
        // About one tick in fourteen plays a quiet local sound at the spout; false means it is not
        // delayed by distance.
        if (random.m_188503_(14) == 0) {
            level.m_7785_(x, pos.m_123342_() + 0.30, z, SoundEvents.f_12540_,
                SoundSource.BLOCKS, 0.2f, 1.3f, false);
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING turns; RUNNING is kept.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is converted into the rotation it implies for the current facing and applied
        // to the whole state.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}

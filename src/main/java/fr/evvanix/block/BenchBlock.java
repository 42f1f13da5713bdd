/*
 * A facing bench that players can sit on and that links with neighbouring benches into a run.
 * Placement sets FACING from the context and works out PART from the two sideways neighbours. Each
 * horizontal neighbour change reruns that same check, so PART follows benches being added or
 * removed. Using the block seats the player through SeatEntity at the seatHeight given to the
 * constructor. The seating is skipped when either player check m_6144_ or m_20159_ is true.
 */
package fr.evvanix.block;

import fr.evvanix.entity.SeatEntity;
import fr.evvanix.util.ShapeHelper;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BenchBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Part implements StringRepresentable as EnumProperty needs, and its m_7912_ strings are the
     * names of the property's values.
     */
    public static final EnumProperty<Part> PART = EnumProperty.m_61587_("part", Part.class);

    /**
     * One box, turned with the bench; facing north it spans 1 to 15 on z, so a row joins along x.
     */
    private static final Map<Direction, VoxelShape> SHAPES = ShapeHelper.allDirections(0.0, 0.0, 1.0, 16.0, 10.0, 15.0);

    /**
     * Passed to SeatEntity.sit on every seating. It is set once per block, so every bench of one
     * registered block shares it.
     */
    private final double seatHeight;

    public BenchBlock(double seatHeight, BlockBehaviour.Properties properties) {
        super(properties);
        this.seatHeight = seatHeight;
        // The default state faces NORTH as a SINGLE piece. m_5573_ replaces both values on
        // placement.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(PART, Part.SINGLE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, PART);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Face the player.
        Direction facing = context.m_8125_().m_122424_();
        BlockState state = this.m_49966_().m_61124_(FACING, facing);
        // PART is worked out at placement from the benches already beside the new position.
        return state.m_61124_(PART, partFor(context.m_43725_(), context.m_8083_(), facing));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // A horizontal neighbour may have changed, so refresh which part of a run this is.
        if (direction.m_122434_().m_122479_()) {
            return state.m_61124_(PART, partFor(level, pos, state.m_61143_(FACING)));
        }
        // Vertical changes leave the state unchanged, since partFor reads only the two sideways
        // neighbours.
        return state;
    }

    /**
     * Looks one block to each side, turning facing by m_122427_ and m_122428_. Matches on both
     * sides give MIDDLE, a match on only the m_122427_ side gives END_A, a match on only the other
     * side gives END_B, and no match gives SINGLE.
     */
    private Part partFor(BlockGetter level, BlockPos pos, Direction facing) {
        boolean cw = sameBench(level.m_8055_(pos.m_121945_(facing.m_122427_())), facing);
        boolean ccw = sameBench(level.m_8055_(pos.m_121945_(facing.m_122428_())), facing);
        if (cw && ccw) return Part.MIDDLE;
        if (cw) return Part.END_A;
        if (ccw) return Part.END_B;
        return Part.SINGLE;
    }

    private boolean sameBench(BlockState other, Direction facing) {
        // An adjacent block of another type, or this bench turned another way, does not count
        // toward the run.
        return other.m_60713_(this) && other.m_61143_(FACING) == facing;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The shape depends on FACING only, so PART never changes it and a run is simply a row of
        // touching boxes.
        return SHAPES.get(state.m_61143_(FACING));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // PASS here lets the interaction go on elsewhere instead of seating the player.
        if (player.m_6144_() || player.m_20159_()) {
            return InteractionResult.PASS;
        }
        // SeatEntity.sit runs only where level.f_46443_ is false, while both sides return the
        // m_19078_ result.
        if (!level.f_46443_) {
            SeatEntity.sit(level, pos, seatHeight, player);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation and mirroring change FACING only, and PART is left as it was.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    /** Where this bench stands within a run of benches. */
    public enum Part implements StringRepresentable {
        /**
         * SINGLE has no matching neighbour, MIDDLE has one on each side, and END_A and END_B have
         * one on a single side, as chosen by partFor.
         */
        SINGLE("single"),
        MIDDLE("middle"),
        END_A("end_a"),
        END_B("end_b");

        private final String name;

        Part(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }
    }
}

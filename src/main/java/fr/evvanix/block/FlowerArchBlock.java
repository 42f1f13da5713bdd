/*
 * Defines a two-block arch that combines the half handling of DoubleDecorBlock with a FACING
 * property. Shapes for each direction are built once in a static block: the lower half gets only
 * the two posts, and the upper half adds a crossbar. Placement sets FACING from the context, and
 * syncFrom keeps FACING equal on both halves, so m_5940_ picks matching shapes for each half.
 */
package fr.evvanix.block;

import fr.evvanix.util.ShapeHelper;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A two-block-tall arch placed facing the player: two side posts, joined by a
 * crossbar in the upper half, leaving the centre open.
 */
public class FlowerArchBlock extends DoubleDecorBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Keys are only the directions in Direction.Plane.HORIZONTAL, so the lookup in m_5940_ works
     * only for those FACING values.
     */
    private static final Map<Direction, VoxelShape> LOWER = new EnumMap<>(Direction.class);
    private static final Map<Direction, VoxelShape> UPPER = new EnumMap<>(Direction.class);

    static {
        for (Direction d : Direction.Plane.HORIZONTAL) {
            // Boxes are given in sixteenths of a block and passed with d to ShapeHelper.box. The
            // posts are 2 units wide and full height, sit at x 0.5 to 2.5 and 13.5 to 15.5, and
            // are 3 units deep around z 8.
            VoxelShape posts = Shapes.m_83110_(
                    ShapeHelper.box(new double[]{0.5, 0, 6.5, 2.5, 16, 9.5}, d),
                    ShapeHelper.box(new double[]{13.5, 0, 6.5, 15.5, 16, 9.5}, d));
            LOWER.put(d, posts);
            // The crossbar spans the full width from y 12 to 15. It is 4 units deep, one more than
            // the posts, so it stands out half a unit on each side.
            UPPER.put(d, Shapes.m_83110_(posts,
                    ShapeHelper.box(new double[]{0, 12, 6.0, 16, 15, 10.0}, d)));
        }
    }

    public FlowerArchBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // super registers HALF. Without this call the states would lack the property that
        // placementState and the shape lookup read.
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING, the opposite of context.m_8125_(), is set on the template before placementState
        // adds HALF LOWER. Both halves end up with it once m_6402_ copies the state upward.
        return placementState(context, m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_()));
    }

    @Override
    protected BlockState syncFrom(BlockState self, BlockState other) {
        // Only FACING is copied, so a partner that changes its facing pulls this half along on the
        // next neighbour update.
        return self.m_61124_(FACING, other.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return (state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? LOWER : UPPER).get(state.m_61143_(FACING));
    }
}

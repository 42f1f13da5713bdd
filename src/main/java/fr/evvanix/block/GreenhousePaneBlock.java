package fr.evvanix.block;

import fr.evvanix.util.ShapeHelper;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A thin greenhouse glass pane: a centre post with an arm toward each horizontal side it
 * connects to, that is another pane, greenhouse glass or a sturdy face.
 */
public class GreenhousePaneBlock extends Block {

    public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
    public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");
    public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
    public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");

    /** The connection property of each horizontal side. */
    private static final Map<Direction, BooleanProperty> SIDES = new EnumMap<>(Direction.class);

    /** A 2 by 2 post through the centre, the full height of the tile. */
    private static final VoxelShape POST = Block.m_49796_(7, 0, 7, 9, 16, 9);
    /** The north arm runs from the post to the north edge; ShapeHelper turns it to each side. */
    private static final Map<Direction, VoxelShape> ARMS = ShapeHelper.allDirections(7, 0, 0, 9, 16, 7);

    static {
        SIDES.put(Direction.NORTH, NORTH);
        SIDES.put(Direction.EAST, EAST);
        SIDES.put(Direction.SOUTH, SOUTH);
        SIDES.put(Direction.WEST, WEST);
    }

    public GreenhousePaneBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A lone pane connects nowhere until placement or a neighbour says otherwise.
        m_49959_(this.f_49792_.m_61090_().m_61124_(NORTH, false).m_61124_(EAST, false)
                .m_61124_(SOUTH, false).m_61124_(WEST, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NORTH, EAST, SOUTH, WEST);
    }

    /** Whether the neighbour on the given side holds an arm of this pane. */
    private static boolean connects(BlockState neighbor, BlockGetter level, BlockPos neighborPos, Direction side) {
        // The neighbour's face toward this pane is the one tested for sturdiness.
        return neighbor.m_60734_() instanceof GreenhousePaneBlock
                || neighbor.m_60734_() instanceof GreenhouseGlassBlock
                || neighbor.m_60783_(level, neighborPos, side.m_122424_());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Neighbours are checked at placement so a new pane joins its row at once.
        BlockGetter level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = m_49966_();
        for (Direction side : Direction.Plane.HORIZONTAL) {
            BlockPos next = pos.m_121945_(side);
            state = state.m_61124_(SIDES.get(side), connects(level.m_8055_(next), level, next, side));
        }
        return state;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a horizontal neighbour can change a connection; above and below leave the state.
        if (direction.m_122434_().m_122479_()) {
            return state.m_61124_(SIDES.get(direction), connects(neighbor, level, neighborPos, direction));
        }
        return state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The post joined with the arm of every connected side.
        VoxelShape shape = POST;
        for (Direction side : Direction.Plane.HORIZONTAL) {
            if (state.m_61143_(SIDES.get(side))) shape = Shapes.m_83110_(shape, ARMS.get(side));
        }
        return shape;
    }
}

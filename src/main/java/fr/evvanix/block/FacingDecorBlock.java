package fr.evvanix.block;

import fr.evvanix.util.ShapeHelper;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A decoration placed facing the player, whose outline is a north-facing box turned to its
 * facing.
 */
public class FacingDecorBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    private final Map<Direction, VoxelShape> shapes;

    /**
     * The box is {minX,minY,minZ,maxX,maxY,maxZ} in pixels, facing north, as ShapeHelper.box
     * reads it.
     */
    public FacingDecorBlock(double[] box, BlockBehaviour.Properties properties) {
        super(properties);
        // Shapes for every direction are built once from the box.
        this.shapes = ShapeHelper.allDirections(box);
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Subclasses with more properties call this first, as ShishiOdoshiBlock does.
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces the player placing it.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}

// Stand-in for Minecraft's SlabBlock: a half block, bottom or top by where it is placed.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.SLAB_TYPE, BlockStateProperties.Half.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.SLAB_TYPE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Ignores where on the face the click lands and never makes a double slab or sets water;
        // Minecraft does all three.
        return m_49966_().m_61124_(BlockStateProperties.SLAB_TYPE,
                context.getClickedFace() == Direction.DOWN ? BlockStateProperties.Half.TOP : BlockStateProperties.Half.BOTTOM);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(BlockStateProperties.SLAB_TYPE)) {
            case TOP -> Block.m_49796_(0, 8, 0, 16, 16, 16);
            case BOTTOM -> Block.m_49796_(0, 0, 0, 16, 8, 16);
            case DOUBLE -> Shapes.block();
        };
    }
}

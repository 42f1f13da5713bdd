// Stand-in for Minecraft's StairBlock (Forge's supplier form): a stair facing the way the player faces.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class StairBlock extends Block {
    /**
     * The base state is ignored, and only facing exists; Minecraft's stair also has half, shape
     * and waterlogged.
     */
    public StairBlock(Supplier<BlockState> base, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_());
    }
}

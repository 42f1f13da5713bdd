// Stand-in for Minecraft's CampfireBlock: a campfire that is lit or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public CampfireBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(LIT, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the lit property is defined here; Minecraft's campfire also has facing, signal fire
        // and waterlogged.
        builder.m_61104_(LIT);
    }

    public static boolean m_51319_(BlockState state) {
        return state.m_60734_() instanceof CampfireBlock && state.m_61143_(LIT);
    }
}

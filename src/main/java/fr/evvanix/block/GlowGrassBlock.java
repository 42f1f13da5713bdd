package fr.evvanix.block;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.util.LumiColor;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A colored grass that glows brighter at night: LIT follows the night, set at placement and
 * brought up to date on random ticks, as MoonflowerBlock does with OPEN.
 */
public class GlowGrassBlock extends ColoredPlantBlock {

    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public GlowGrassBlock(LumiColor color, BlockBehaviour.Properties properties) {
        // A 12-wide tuft, 13 high, moved by the XZ render offset like the other plants.
        super(color, Block.m_49796_(2, 0, 2, 14, 13, 14), false, properties);
        m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
    }

    @Override
    protected Map<LumiColor, ? extends Supplier<Block>> family() {
        return ModBlocks.GLOW_GRASS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placed already matching day or night, so it does not wait for a tick.
        return this.m_49966_().m_61124_(LIT, context.m_43725_().m_46462_());
    }

    /**
     * The copied properties do not turn random ticks on, so they are turned on here for every
     * state, as WeatherFlowerBlock does.
     */
    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        boolean night = level.m_46462_();
        // Written only on a mismatch, so unchanged grass triggers no update.
        if (state.m_61143_(LIT) != night) {
            level.m_7731_(pos, state.m_61124_(LIT, night), 3);
        }
    }
}

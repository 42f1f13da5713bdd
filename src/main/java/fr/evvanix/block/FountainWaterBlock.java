package fr.evvanix.block;

import fr.evvanix.blockentity.TintedBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A fountain piece holding water whose colour can be chosen; the colour lives in a
 * TintedBlockEntity. A raised bowl also spills water over its rim.
 */
public class FountainWaterBlock extends DecorShapeBlock implements EntityBlock {

    /**
     * Set when the water is painted, which also lights it up; nothing turns it off again.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    /** Set for a raised bowl, whose water drips over its rim; a basin keeps its water. */
    private final boolean spills;

    public FountainWaterBlock(VoxelShape shape, boolean spills, BlockBehaviour.Properties properties) {
        super(shape, properties);
        this.spills = spills;
        m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The default TintedBlockEntity type, whose valid blocks are ModPatio.TINTED_WATER.
        return new TintedBlockEntity(pos, state);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // A basin keeps its water, so it gives no particles.
        if (!spills) return;
        // About one display call in three, a drop falls from a random point of a ring 0.4 from the
        // centre, just outside a 12-pixel bowl, halfway up the block.
        if (random.m_188503_(3) == 0) {
            double angle = random.m_188500_() * Math.PI * 2;
            level.m_7106_(ParticleTypes.f_123804_,
                    pos.m_123341_() + 0.5 + Math.cos(angle) * 0.4, pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5 + Math.sin(angle) * 0.4, 0, 0, 0);
        }
    }
}

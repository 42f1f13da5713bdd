package fr.evvanix.block;

import fr.evvanix.util.ShapeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Shishi-odoshi : un tube recueille l'eau, bascule pour la déverser, puis se
 * redresse avec un « tok » sur sa pierre.
 *
 * <p>Le cycle s'amorce à la pose du bloc ; les ticks aléatoires le relancent
 * s'il s'est interrompu.
 */
public class ShishiOdoshiBlock extends FacingDecorBlock {

    /** Vrai pendant que le tube est basculé et l'eau se déverse. */
    public static final BooleanProperty POURING = BooleanProperty.m_61465_("pouring");

    public ShishiOdoshiBlock(BlockBehaviour.Properties properties) {
        super(new double[]{2, 0, 2, 14, 10, 14}, properties);
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH)
                .m_61124_(POURING, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(POURING);
    }

    /** La pose du bloc amorce le cycle. */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(state, level, pos, oldState, moving);
        // Only a fresh placement starts the cycle. Toggling POURING replaces the state of this
        // same block, and without this check each toggle would start another cycle.
        if (!level.f_46443_ && !oldState.m_60713_(this)) {
            level.m_186460_(pos, this, 60);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(POURING)) {
            // L'eau coule, le tube se bascule ; une pause avant le déversement.
            level.m_7731_(pos, state.m_61124_(POURING, true), 2);
            level.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 0.3f, 1.6f);
            // The tilted phase lasts a fixed 10 ticks before the next tick rights the tube.
            level.m_186460_(pos, this, 10);
        } else {
            // Vidé : le tube se redresse avec un « tok » sur sa pierre.
            level.m_7731_(pos, state.m_61124_(POURING, false), 2);
            level.m_5594_(null, pos, SoundEvents.f_244426_, SoundSource.BLOCKS, 1.2f, 0.9f);
            // The upright pause varies between 60 and 99 ticks.
            level.m_186460_(pos, this, 60 + random.m_188503_(40));
        }
    }

    /** Ticks aléatoires activés pour pouvoir relancer le cycle. */
    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    /** Relance le cycle si aucun tick n'est programmé. */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Scheduling only when nothing is pending keeps random ticks from running a second cycle
        // alongside the first.
        if (!level.m_183326_().m_183582_(pos, this)) {
            level.m_186460_(pos, this, 20);
        }
    }

    /** Une goutte d'eau tombe du bec, plus bas et plus en avant quand le tube est basculé. */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Spout position in sixteenths of a block, turned to match FACING. For example, 8 gives
        // 8/16 = 0.5, the centre line.
        double[] lip = ShapeHelper.rotate(8, state.m_61143_(POURING) ? 3 : 12, state.m_61143_(FACING));
        double spout = pos.m_123342_() + (state.m_61143_(POURING) ? 0.45 : 0.72);
        // A drop appears on about half of the display calls.
        if (random.m_188503_(2) == 0) {
            level.m_7106_(ParticleTypes.f_123804_,
                    pos.m_123341_() + lip[0] / 16.0, spout, pos.m_123343_() + lip[1] / 16.0, 0, 0, 0);
        }
    }
}

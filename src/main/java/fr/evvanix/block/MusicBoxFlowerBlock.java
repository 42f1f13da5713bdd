/*
 * Plays a fixed tune as a chain of scheduled block ticks, and keeps all of its progress in two
 * block-state properties. A right-click on the server sets PLAYING with NOTE 0 and schedules a
 * tick one tick later. Each tick plays MELODY[NOTE], advances NOTE and reschedules itself six
 * ticks later. The tick after the last step clears PLAYING and resets NOTE to 0.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Boîte à Musique — fleur à musique : clic droit pour jouer la mélodie,
 * des notes de musique s'échappent à chaque note. Auto-arrêt en fin de partition.
 */
public class MusicBoxFlowerBlock extends LumiFlowerBlock {

    public static final BooleanProperty PLAYING = BooleanProperty.m_61465_("playing");
    /**
     * NOTE must reach MELODY.length, which is 13, to signal the end, so its upper bound of 15 has
     * to stay at least that high.
     */
    public static final IntegerProperty NOTE = IntegerProperty.m_61631_("note", 0, 15);

    /**
     * Semitone offsets from a base pitch; -1 is a rest that keeps its six-tick slot but plays
     * nothing.
     */
    private static final int[] MELODY = {6, 6, 6, 8, 10, -1, 8, -1, 6, 10, 8, 8, 6};

    public MusicBoxFlowerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(PLAYING, false).m_61124_(NOTE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PLAYING, NOTE);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Clicks during a tune are passed on, so the melody cannot be restarted midway.
        if (state.m_61143_(PLAYING)) {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_) {
            level.m_7731_(pos, state.m_61124_(PLAYING, true).m_61124_(NOTE, 0), 2);
            level.m_186460_(pos, this, 1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(PLAYING)) {
            return;
        }

        int note = state.m_61143_(NOTE);
        if (note >= MELODY.length) {
            level.m_7731_(pos, state.m_61124_(PLAYING, false).m_61124_(NOTE, 0), 2);
            return;
        }

        int semitone = MELODY[note];
        if (semitone >= 0) {
            // Semitone 12 gives pitch 1.0, semitone 6 gives 2^(-6/12), about 0.71, and semitone 10
            // gives about 0.89.
            float pitch = (float) Math.pow(2.0, (semitone - 12) / 12.0);
            level.m_5594_(null, pos, SoundEvents.f_12211_.m_203334_(), SoundSource.BLOCKS, 0.8f, pitch);
            // With a count of zero, the x value semitone/24 (0.25 for semitone 6) is sent as one
            // direct value instead of a random spread.
            level.m_8767_(ParticleTypes.f_123758_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.9, pos.m_123343_() + 0.5,
                    0, semitone / 24.0, 0.0, 0.0, 1.0);
        }

        level.m_7731_(pos, state.m_61124_(NOTE, note + 1), 2);
        level.m_186460_(pos, this, 6);
    }
}

/*
 * A bellflower plant whose color picks a musical note that it rings whenever it is used or hit.
 * Its color family is ModBlocks.BELLFLOWERS. The m_6227_ handler first gives the inherited recolor
 * attempt a chance, and rings only when that attempt returns PASS. The m_6256_ handler always
 * rings.
 */
package fr.evvanix.block;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.util.LumiColor;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BellflowerBlock extends ColoredPlantBlock {

    public BellflowerBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(color, Block.m_49796_(3.0, 0.0, 3.0, 13.0, 14.0, 13.0), false, properties);
    }

    @Override
    protected Map<LumiColor, ? extends Supplier<Block>> family() {
        return ModBlocks.BELLFLOWERS;
    }

    /**
     * Takes the color's ordinal modulo 25, giving a note from 0 to 24. Ordinal 3 gives note 3, and
     * ordinal 27 would wrap to 2.
     */
    private int note() {
        return getColor().ordinal() % 25;
    }

    private void ring(Level level, BlockPos pos) {
        int note = note();
        // When level.f_46443_ is set, a particle is spawned 0.9 above the block's base, with
        // note/24 (0.0 to 1.0) as its first speed argument. Otherwise the sound branch runs
        // instead.
        if (level.f_46443_) {
            level.m_7106_(ParticleTypes.f_123758_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.9, pos.m_123343_() + 0.5,
                    note / 24.0, 0.0, 0.0);
        } else {
            // Pitch doubles every 12 notes, with note 12 at 1.0. Note 0 gives 0.5, and note 24
            // gives 2.0.
            float pitch = (float) Math.pow(2.0, (note - 12) / 12.0);
            level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.5f, pitch);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult dyed = super.m_6227_(state, level, pos, player, hand, hit);
        // A non-PASS result means the recolor handled the use, so the bell stays silent for it.
        if (dyed != InteractionResult.PASS) return dyed;
        ring(level, pos);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        ring(level, pos); // ring when a player hits the block
    }
}

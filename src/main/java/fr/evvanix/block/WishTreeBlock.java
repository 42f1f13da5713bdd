/*
 * Handles offerings on a decorative block with a fixed hitbox: a right-click with one specific
 * item plays effects, shows a message and uses up that item, while any other held item lets the
 * click pass. Only the server side does the work.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A wish tree. Right-clicking it with the offering item consumes one with particles, a chime and a
 * wish message; any other item passes.
 */
public class WishTreeBlock extends DecorShapeBlock {
    public WishTreeBlock(VoxelShape hitbox, BlockBehaviour.Properties properties) {
        super(hitbox, properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        // Not the offering item: let the click pass.
        if (!held.m_150930_(Items.f_42516_)) return InteractionResult.PASS;
        // Effects, message and item use all happen only on the server; the client skips this block
        // with no change, so the item is taken once per click.
        if (level instanceof ServerLevel server) {
            // Twelve particles start centered one block above the block's base, e.g. at (10.5,
            // 65.0, -2.5) for a block at (10, 64, -3), spread 0.4, 0.3 and 0.4 per axis with zero
            // speed.
            server.m_8767_(ParticleTypes.f_123748_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                    12, 0.4, 0.3, 0.4, 0.0);
            level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.0F, 1.5F);
            player.m_5661_(Component.m_237115_("message.evvanix.wish"), true);
            if (!player.m_150110_().f_35937_) held.m_41774_(1);
        }
        // The result follows the client-side flag, so both sides report the click as handled.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

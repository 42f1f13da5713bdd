/*
 * Edits the blockstate of a ZenSandBlock in place; any other block passes. Only the side where
 * level.f_46443_ is false changes the state, plays the sound and spends durability, and both sides
 * return a result of the same kind. When m_6144_ holds for the player, AXIS flips between X and Z;
 * otherwise PATTERN advances through next().
 */
package fr.evvanix.item;

import fr.evvanix.block.ZenSandBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The zen rake: right click cycles a zen sand block to its next pattern; sneaking toggles its
 * axis (X ↔ Z).
 */
public class ZenRakeItem extends Item {

	public ZenRakeItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext ctx) {
		Level level = ctx.m_43725_();
		BlockPos pos = ctx.m_8083_();
		BlockState state = level.m_8055_(pos);
		// Checking the block first keeps use on other blocks free and leaves those interactions to
		// other handling.
		if (!(state.m_60734_() instanceof ZenSandBlock)) return InteractionResult.PASS;
		Player player = ctx.m_43723_();

		if (!level.f_46443_) {
			// A null player always takes the pattern branch, since the axis toggle needs m_6144_.
			BlockState next = player != null && player.m_6144_()
					? state.m_61124_(ZenSandBlock.AXIS, state.m_61143_(ZenSandBlock.AXIS) == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X)
					: state.m_61124_(ZenSandBlock.PATTERN, state.m_61143_(ZenSandBlock.PATTERN).next());
			level.m_7731_(pos, next, 3);
			level.m_5594_(null, pos, SoundEvents.f_271174_, SoundSource.BLOCKS, 1f, 1f);
			if (player != null) ctx.m_43722_().m_41622_(1, player, p -> p.m_21190_(ctx.m_43724_()));
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.m_237115_("tooltip.evvanix.zen_rake").m_130940_(ChatFormatting.GRAY));
	}
}

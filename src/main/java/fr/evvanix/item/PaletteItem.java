/*
 * Stores an RGB color in the stack's "color" tag and applies it to the block the item is used on.
 * Right click in the air runs ClientHooks.openPalette with the hand and the current color, only
 * when level.f_46443_ is set and only on the client dist. Using it on a block tries four cases in
 * order: flower holder, fountain water, tinted decor, then Recolorable. Only the side where
 * f_46443_ is false changes block entities or states, plays the sound and spends one durability.
 */
package fr.evvanix.item;

import fr.evvanix.block.FlowerHolderBlock;
import fr.evvanix.block.FountainWaterBlock;
import fr.evvanix.block.TintedDecorBlock;
import fr.evvanix.blockentity.TintedBlockEntity;
import fr.evvanix.client.ClientHooks;
import fr.evvanix.util.LumiColor;
import fr.evvanix.util.Recolorable;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.Tags;
import net.minecraftforge.fml.DistExecutor;

/**
 * The <b>palette</b>: holds a color in its NBT, opens a color picker with right click, then
 * paints what it is used on:
 * <ul>
 *   <li>tintable flower holders,</li>
 *   <li>the fountain water (which also lights it up),</li>
 *   <li>tinted decorative blocks,</li>
 *   <li>recolorable blocks, snapped to the nearest {@link LumiColor}.</li>
 * </ul>
 * Anything not paintable does nothing (and costs no durability).
 */
public class PaletteItem extends Item {

	/**
	 * Fallback for stacks with no stored color, so a fresh palette still paints; the tooltip then
	 * shows it as #F38BAA.
	 */
	public static final int DEFAULT_COLOR = 0xF38BAA;

	public PaletteItem(Properties properties) {
		super(properties);
	}

	/**
	 * Reads the int under "color" only when the stack has a tag and that tag holds the key; a
	 * missing tag or a missing key both give DEFAULT_COLOR instead of throwing.
	 */
	public static int getColor(ItemStack stack) {
		return stack.m_41782_() && stack.m_41783_().m_128441_("color") ? stack.m_41783_().m_128451_("color") : DEFAULT_COLOR;
	}

	/**
	 * Stores the value exactly as passed; later getColor calls return it.
	 */
	public static void setColor(ItemStack stack, int rgb) {
		stack.m_41784_().m_128405_("color", rgb);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (level.f_46443_) {
			// The picker starts from the stack's current color, so reopening it shows the last
			// chosen value.
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openPalette(hand, getColor(stack)));
		}
		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext ctx) {
		Level level = ctx.m_43725_();
		BlockPos pos = ctx.m_8083_();
		BlockState state = level.m_8055_(pos);
		Block block = state.m_60734_();
		BlockEntity be = level.m_7702_(pos);
		ItemStack stack = ctx.m_43722_();
		// The color is read once, so every branch below uses the same value.
		int color = getColor(stack);
		Player player = ctx.m_43723_();
		boolean painted = false;

		// Branch order matters, because a block that matches an earlier case never reaches a later
		// one. A flower holder whose spec is not tintable falls through to the later checks.
		if (block instanceof FlowerHolderBlock holder && holder.getSpec().tintable() && be instanceof TintedBlockEntity tinted) {
			if (!level.f_46443_) tinted.setColor(color);
			painted = true;
		} else if (block instanceof FountainWaterBlock && be instanceof TintedBlockEntity tinted) {
			if (!level.f_46443_) {
				tinted.setColor(color);
				// Besides the color, the fountain gets LIT set to true in the same call that
				// stores the new state.
				level.m_7731_(pos, state.m_61124_(FountainWaterBlock.LIT, true), 3);
			}
			painted = true;
		} else if (block instanceof TintedDecorBlock && be instanceof TintedBlockEntity tinted) {
			if (!level.f_46443_) tinted.setColor(color);
			painted = true;
		} else if (block instanceof Recolorable recolorable) {
			// The palette's free RGB is snapped to the closest LumiColor. If that equals the
			// block's current color, painted stays false and the use passes with no sound and no
			// durability cost.
			LumiColor nearest = LumiColor.nearest(color);
			if (nearest != recolorable.getColor()) {
				// Swap to the block of the new color, keeping the clicked state's properties.
				if (!level.f_46443_) level.m_7731_(pos, recolorable.withColor(nearest).m_152465_(state), 3);
				painted = true;
			}
		}

		// Nothing was painted, so PASS leaves the interaction to other handling and spends no
		// durability.
		if (!painted) return InteractionResult.PASS;
		if (!level.f_46443_) {
			level.m_5594_(null, pos, SoundEvents.f_144133_, SoundSource.BLOCKS, 1f, 1.1f);
			// Durability is only spent when the context has a player; the break callback calls
			// m_21190_ with the context's hand.
			if (player != null) stack.m_41622_(1, player, p -> p.m_21190_(ctx.m_43724_()));
		}
		return InteractionResult.m_19078_(level.f_46443_);
	}

	/** Repairable with any dye or pigment. */
	@Override
	public boolean m_6832_(ItemStack stack, ItemStack repair) {
		// Anything in the dyes tag, or any PigmentItem, counts as repair material.
		return repair.m_204117_(Tags.Items.DYES) || repair.m_41720_() instanceof PigmentItem;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		int c = getColor(stack);
		// The first line is the hex code drawn in its own color, so the default 0xF38BAA prints
		// "#F38BAA" in that color.
		tooltip.add(Component.m_237113_(String.format("#%06X", c)).m_130938_(s -> s.m_178520_(c)));
		tooltip.add(Component.m_237115_("tooltip.evvanix.palette").m_130940_(ChatFormatting.GRAY));
	}
}

/*
 * Drinkable item that applies one mob effect for a fixed duration and leaves an empty tea cup.
 * Right click starts the use through ItemUtils.m_150959_, with the drink animation and the use
 * length of 32 from m_8105_. When the use ends, m_5922_ applies the effect, records a stat for
 * server players, and trades one tea for a cup unless f_35937_ is set.
 */
package fr.evvanix.item;

import fr.evvanix.registry.ModWild;
import fr.evvanix.util.LumiWild;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A tea: drinkable, grants its effect, then leaves an empty {@link ModWild#TEA_CUP cup} behind.
 */
public class TeaItem extends Item {

	/**
	 * The effect is resolved with get() at each drink and at each tooltip build, not in the
	 * constructor.
	 */
	private final Supplier<MobEffect> effect;
	/**
	 * Effect length in ticks, taken from the Tea definition; the tooltip divides it by 20 to get
	 * seconds.
	 */
	private final int duration;

	public TeaItem(LumiWild.Tea def, Supplier<MobEffect> effect, Properties properties) {
		super(properties);
		this.effect = effect;
		this.duration = def.duration();
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
		// Amplifier 0 gives the effect's base level.
		if (!level.f_46443_) living.m_7292_(new MobEffectInstance(effect.get(), duration, 0));
		if (living instanceof ServerPlayer sp) sp.m_36246_(Stats.f_12982_.m_12902_(this));
		if (living instanceof Player player && !player.m_150110_().f_35937_) {
			stack.m_41774_(1);
			ItemStack cup = new ItemStack(ModWild.TEA_CUP.get());
			// If that was the last tea, the cup is returned and takes the stack's place; otherwise
			// it goes to the inventory, or is dropped when m_36054_ fails.
			if (stack.m_41619_()) return cup;
			if (!player.m_150109_().m_36054_(cup)) player.m_36176_(cup, false);
		}
		return stack;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 32;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return ItemUtils.m_150959_(level, player, hand);
	}

	/** Shows the effect and its duration (m:ss). */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		// For example, a duration of 3600 gives 180 seconds, shown as " (3:00)"; ticks left over
		// under 20 are cut off by the integer division.
		int seconds = duration / 20;
		tooltip.add(Component.m_237115_(effect.get().m_19481_())
				.m_130946_(String.format(" (%d:%02d)", seconds / 60, seconds % 60))
				.m_130940_(ChatFormatting.BLUE));
	}
}

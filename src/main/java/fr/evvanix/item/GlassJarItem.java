package fr.evvanix.item;

import fr.evvanix.entity.ButterflyEntity;
import fr.evvanix.registry.ModWild;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GlassJarItem extends Item {

	public GlassJarItem(Properties properties) {
		super(properties);
	}

	/** Right click a butterfly: capture it into the jar matching its variant. */
	@Override
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		// Only a butterfly passing m_6084_ is captured; any other target returns PASS and the held
		// jar is left untouched.
		if (target instanceof ButterflyEntity butterfly && butterfly.m_6084_()) {
			if (!player.m_9236_().f_46443_) {
				ItemStack jar = new ItemStack(ModWild.BUTTERFLY_JARS.get(butterfly.getVariant()).get());
				// If the inventory cannot take the filled jar, it is dropped at the player so it
				// is never lost.
				if (!player.m_150109_().m_36054_(jar)) player.m_36176_(jar, false);
				// The empty jar is used up after the filled one is handed out, so the filled jar
				// never lands in the hand slot that the game then clears; f_35937_ keeps it.
				if (!player.m_150110_().f_35937_) stack.m_41774_(1);
				butterfly.m_5496_(SoundEvents.f_11770_, 1f, 1.4f);
				butterfly.m_146870_();
			}
			// Both sides return the same result for the click; only the server performs the
			// capture.
			return InteractionResult.m_19078_(player.m_9236_().f_46443_);
		}
		return InteractionResult.PASS;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.m_237115_("tooltip.evvanix.glass_jar").m_130940_(ChatFormatting.GRAY));
	}
}

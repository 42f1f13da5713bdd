/*
 * Item bound to one LumiColor that is fixed at construction. getColor exposes it, and PaletteItem
 * accepts any PigmentItem as repair material. The tooltip prints the color's RGB as a hex code
 * drawn in that same color.
 */
package fr.evvanix.item;

import fr.evvanix.util.LumiColor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A pigment of one {@link LumiColor}; its tooltip shows the color's hex code in that color.
 */
public class PigmentItem extends Item {

	private final LumiColor color;

	public PigmentItem(LumiColor color, Properties properties) {
		super(properties);
		this.color = color;
	}

	public LumiColor getColor() {
		return color;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		// %06X pads with zeros, so 0x00FF00 shows as #00FF00 rather than #FF00.
		String hex = String.format("#%06X", color.getRgb());
		tooltip.add(Component.m_237113_(hex).m_130938_(s -> s.m_178520_(color.getRgb())));
	}
}

// Stand-in for Minecraft's ItemColor: an item tint handler (0xRRGGBB for a tint index).
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    /** The tint of that layer of the stack's model. */
    int getColor(ItemStack stack, int tintIndex);
}

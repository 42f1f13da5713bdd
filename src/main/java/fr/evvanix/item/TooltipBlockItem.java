/*
 * BlockItem that adds one gray tooltip line, built from the translation key given to its
 * constructor; SteppingStoneItem extends it to reuse that line.
 */
package fr.evvanix.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** A BlockItem with a one-line gray tooltip. */
public class TooltipBlockItem extends BlockItem {

    /**
     * A key such as "tooltip.evvanix.stepping_stone", passed to Component.m_237115_ each time the
     * tooltip is built.
     */
    private final String tooltip;

    public TooltipBlockItem(Block block, String tooltip, Properties properties) {
        super(block, properties);
        this.tooltip = tooltip;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> lines, TooltipFlag flag) {
        lines.add(Component.m_237115_(tooltip).m_130940_(ChatFormatting.GRAY));
    }
}

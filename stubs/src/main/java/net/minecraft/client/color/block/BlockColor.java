// Stand-in for Minecraft's BlockColor: a block tint handler (0xRRGGBB for a tint index).
package net.minecraft.client.color.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockColor {
    /** The tint; level and pos are null when the block is drawn outside a world. */
    int getColor(BlockState state, @Nullable Level level, @Nullable BlockPos pos, int tintIndex);
}

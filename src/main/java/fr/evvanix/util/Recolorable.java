package fr.evvanix.util;

import net.minecraft.world.level.block.Block;

/**
 * Block that exposes its color and can give the block of another color.
 */
public interface Recolorable {
    /**
     * The color this block stands for now.
     */
    LumiColor getColor();

    /**
     * Gives the block of the same kind in the given color.
     */
    Block withColor(LumiColor color);
}

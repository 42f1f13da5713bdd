// Stand-in for Minecraft's BiomeColors: the one world here has a single, fixed water colour.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class BiomeColors {
    /** The mod's own fixed water colour (PatioClient.WATER), used as the one biome's water. */
    private static final int WATER = 4159204;

    private BiomeColors() {
    }

    /** The water colour of the biome at pos. */
    public static int m_108811_(Level level, BlockPos pos) {
        return WATER;
    }
}

// Stand-in for Minecraft's LevelReader: the world's blocks, light and heights.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    boolean m_46859_(BlockPos pos);

    int m_45524_(BlockPos pos, int skyDarken);

    int m_45517_(LightLayer layer, BlockPos pos);

    boolean m_45527_(BlockPos pos);

    int m_6924_(Heightmap.Types type, int x, int z);

    int m_141937_();

    int m_151558_();
}

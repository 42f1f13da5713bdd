// Stand-in for Minecraft's AbstractTreeGrower: grows a sapling into the configured feature it names.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower {
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // hasFlowers is always false here; Minecraft passes true when flowers grow near the
        // sapling.
        ResourceKey<ConfiguredFeature<?, ?>> key = m_213888_(random, false);
        return key != null && ConfiguredFeature.load(key.location()).place(level, pos);
    }
}

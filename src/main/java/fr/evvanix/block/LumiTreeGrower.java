package fr.evvanix.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Sapling grower that always uses the configured feature
 * {@code evvanix:<id>_tree}.
 */
public class LumiTreeGrower extends AbstractTreeGrower {
    private final ResourceKey<ConfiguredFeature<?, ?>> tree;

    public LumiTreeGrower(String id) {
        // The key is built once: an id of "x" names the feature evvanix:x_tree.
        this.tree = ResourceKey.m_135785_(Registries.f_256911_,
                new ResourceLocation("evvanix", id + "_tree"));
    }

    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        // The random source and hasFlowers are ignored, so the same feature is used every time.
        return tree;
    }
}

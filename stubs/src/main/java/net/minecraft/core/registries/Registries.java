// Stand-in for Minecraft's Registries: the keys of the registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ =
            ResourceKey.registryKey(new ResourceLocation("minecraft", "creative_mode_tab"));
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ =
            ResourceKey.registryKey(new ResourceLocation("minecraft", "worldgen/configured_feature"));

    private Registries() {
    }
}

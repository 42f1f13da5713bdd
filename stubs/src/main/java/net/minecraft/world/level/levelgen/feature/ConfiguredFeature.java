// Stand-in for Minecraft's ConfiguredFeature: a tree read from data/<ns>/worldgen/configured_feature/<path>.json
// in the loaded packs and placed plainly: a straight trunk under a blob of foliage.
package net.minecraft.world.level.levelgen.feature;

import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Loader;

public class ConfiguredFeature<FC, F> {
    private final JsonObject config;

    private ConfiguredFeature(JsonObject config) {
        this.config = config;
    }

    public static ConfiguredFeature<?, ?> load(ResourceLocation id) {
        String file = "data/" + id.getNamespace() + "/worldgen/configured_feature/" + id.m_135815_() + ".json";
        JsonObject json = Loader.json(file);
        if (json == null) throw new IllegalStateException("no configured feature " + id);
        return new ConfiguredFeature<>(json.getAsJsonObject("config"));
    }

    /**
     * Only base_height and radius are read, with no randomness and no placer or provider types, so
     * each call builds the same tree; Minecraft's placement is random.
     */
    public boolean place(Level level, BlockPos pos) {
        BlockState trunk = state(config.getAsJsonObject("trunk_provider").getAsJsonObject("state"));
        BlockState leaves = state(config.getAsJsonObject("foliage_provider").getAsJsonObject("state"));
        int height = config.getAsJsonObject("trunk_placer").get("base_height").getAsInt();
        int radius = config.getAsJsonObject("foliage_placer").get("radius").getAsInt();
        // Trunk blocks replace whatever stands there and the method always returns true;
        // Minecraft's tree feature checks the space first and can fail.
        for (int y = 0; y < height; y++) level.m_7731_(pos.m_6630_(y), trunk, 3);
        for (int dy = height - 2; dy <= height; dy++) {
            int r = dy == height ? radius - 1 : radius;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && r > 1) continue;
                    BlockPos p = pos.m_7918_(dx, dy, dz);
                    if (level.m_46859_(p)) level.m_7731_(p, leaves, 3);
                }
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState state(JsonObject json) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(json.get("Name").getAsString()));
        BlockState state = block.m_49966_();
        if (json.has("Properties")) {
            for (Map.Entry<String, com.google.gson.JsonElement> e : json.getAsJsonObject("Properties").entrySet()) {
                for (Property<?> p : block.getStateDefinition().getProperties()) {
                    if (p.getName().equals(e.getKey())) state = state.m_61124_((Property) p, (Comparable) p.parse(e.getValue().getAsString()));
                }
            }
        }
        return state;
    }
}

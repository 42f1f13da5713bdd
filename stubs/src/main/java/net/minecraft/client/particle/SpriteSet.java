// Stand-in for Minecraft's SpriteSet: the sprites of one particle type, named by its description.
package net.minecraft.client.particle;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import standin.Loader;

public final class SpriteSet {
    private final List<ResourceLocation> textures = new ArrayList<>();

    /** Stand-in: reads assets/<ns>/particles/<path>.json of the type; a type without one is an error. */
    public SpriteSet(ResourceLocation id) {
        String file = "assets/" + id.getNamespace() + "/particles/" + id.m_135815_() + ".json";
        try (InputStream in = Loader.resource(file)) {
            if (in == null) throw new IllegalStateException("no particle description " + file + " for " + id);
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("textures").forEach(t -> textures.add(new ResourceLocation(t.getAsString())));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "sprites " + textures;
    }
}

// Stand-in for Minecraft's SpriteSet: the sprites of one particle type, named by its description.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import standin.Loader;

public final class SpriteSet {
    private final List<ResourceLocation> textures = new ArrayList<>();

    /** Stand-in: reads assets/<ns>/particles/<path>.json of the type; a type without one is an error. */
    public SpriteSet(ResourceLocation id) {
        String file = "assets/" + id.getNamespace() + "/particles/" + id.m_135815_() + ".json";
        JsonObject json = Loader.json(file);
        if (json == null) throw new IllegalStateException("no particle description " + file + " for " + id);
        json.getAsJsonArray("textures").forEach(t -> textures.add(new ResourceLocation(t.getAsString())));
    }

    @Override
    public String toString() {
        return "sprites " + textures;
    }
}

// Stand-in for Forge's registry: ids to values and back; a repeated id is an error.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public void register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("repeated id " + id + " in registry " + name);
        byId.put(id, value);
        byValue.put(value, id);
    }

    /** A vanilla entry, under minecraft:. */
    public <V extends T> V vanilla(String path, V value) {
        register(new ResourceLocation("minecraft", path), value);
        return value;
    }

    @Nullable
    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    /**
     * Null for an unknown id even for blocks and items, where Forge's defaulted registries give
     * air instead.
     */
    @Nullable
    public T getValue(ResourceLocation id) {
        return byId.get(id);
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Set<ResourceLocation> getKeys() {
        return byId.keySet();
    }

    public Collection<T> getValues() {
        return byId.values();
    }
}

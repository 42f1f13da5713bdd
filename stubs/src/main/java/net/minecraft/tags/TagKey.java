// Stand-in for Minecraft's TagKey: a named set of registry ids, filled in the stand-in (no tag data files).
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation id, Set<String> members) {
    public static <T> TagKey<T> of(String id, String... members) {
        return new TagKey<>(new ResourceLocation(id), Set.of(members));
    }

    public boolean contains(ResourceLocation member) {
        return member != null && members.contains(member.toString());
    }
}

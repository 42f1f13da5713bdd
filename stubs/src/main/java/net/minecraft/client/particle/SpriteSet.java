// Stand-in for Minecraft's SpriteSet: the sprites of one particle type (named by its id).
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

public final class SpriteSet {
    private final ResourceLocation id;

    /** Stand-in: made by the host for each registered particle type. */
    public SpriteSet(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "sprites " + id;
    }
}

// Stand-in for Minecraft's MultiBufferSource: hands out the buffer a renderer draws into.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface MultiBufferSource {
    /** Stand-in: the buffer for drawing with this texture (null: block models, no texture of their own). */
    VertexConsumer buffer(ResourceLocation texture);
}

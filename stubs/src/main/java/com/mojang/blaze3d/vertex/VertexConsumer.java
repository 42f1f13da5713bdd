// Stand-in for Minecraft's VertexConsumer: receives what a renderer draws, one printed line each.
package com.mojang.blaze3d.vertex;

@FunctionalInterface
public interface VertexConsumer {
    /** Stand-in: records one drawn thing, e.g. "model part tail ...". */
    void draw(String line);
}

// Stand-in for Minecraft's EntityRendererProvider: makes an entity renderer.
package net.minecraft.client.renderer.entity;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** Stand-in: makes the renderer. */
    EntityRenderer<T> create(Context context);

    /** What an entity renderer is made with: the baked model layers. */
    class Context {
        private final Function<ModelLayerLocation, ModelPart> layers;

        /** Stand-in: made by the host with a baker for the registered layers. */
        public Context(Function<ModelLayerLocation, ModelPart> layers) {
            this.layers = layers;
        }

        /** A freshly baked root part of that layer. */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            return layers.apply(layer);
        }
    }
}

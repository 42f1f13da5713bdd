// Stand-in for Minecraft's EntityRenderer: the common base the entity renderer providers make.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** Stand-in: draws the entity once; the pose starts at the entity's position. Draws nothing here. */
    public void render(T entity, float ageInTicks, PoseStack pose, MultiBufferSource buffers, int light) {
    }
}

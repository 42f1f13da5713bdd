// Stand-in for Minecraft's EntityModel: an entity's model, posed each frame and then drawn.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    protected EntityModel() {
    }

    /** Poses the parts for this entity (setupAnim). */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                                 float ageInTicks, float netHeadYaw, float headPitch);

    /** Draws the parts (renderToBuffer). */
    public abstract void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay,
                                 float r, float g, float b, float a);
}

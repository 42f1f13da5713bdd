// Stand-in for Minecraft's MobRenderer: draws a mob's model with its texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

import standin.Client;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    private final M model;
    private final float shadowRadius;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    /** The texture the model is drawn with. */
    public abstract ResourceLocation m_5478_(T entity);

    /** Extra scaling before the model is drawn; none by default. */
    protected void m_7546_(T entity, PoseStack pose, float partialTickTime) {
    }

    /**
     * Turns the model to the entity's yaw. The model's front points to negative z and yaw 0 looks
     * to positive z, hence the 180.
     */
    protected void m_7523_(T entity, PoseStack pose, float ageInTicks, float rotationYaw, float partialTicks) {
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0f - rotationYaw));
    }

    /**
     * Stand-in: turns, scales, poses the model, then prints the texture, the shadow, the pose and
     * each model part.
     */
    @Override
    public void render(T entity, float ageInTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        m_7523_(entity, pose, ageInTicks, entity.m_146908_(), 0.0f);
        m_7546_(entity, pose, 0.0f);
        model.m_6973_(entity, 0.0f, 0.0f, ageInTicks, 0.0f, 0.0f);
        VertexConsumer buffer = buffers.buffer(m_5478_(entity));
        buffer.draw("shadow " + Client.num(shadowRadius));
        buffer.draw("pose " + Client.describePose(pose, 0, 0, 0));
        model.m_7695_(pose, buffer, light, 0, 1.0f, 1.0f, 1.0f, 1.0f);
        pose.m_85849_();
    }
}

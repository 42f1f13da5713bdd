/*
 * Draws butterfly entities with ButterflyModel at 70 percent size and a small shadow, choosing a
 * texture from the entity's variant.
 */
package fr.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.evvanix.entity.ButterflyEntity;
import fr.evvanix.util.LumiWild;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ButterflyRenderer extends MobRenderer<ButterflyEntity, ButterflyModel> {
    public ButterflyRenderer(EntityRendererProvider.Context context) {
        super(context, new ButterflyModel(context.m_174023_(ButterflyModel.LAYER)), 0.1f);
    }

    @Override
    public ResourceLocation m_5478_(ButterflyEntity entity) {
        // For a variant whose LumiWild.BUTTERFLIES entry is "x", the texture is
        // evvanix:textures/entity/butterfly/x.png.
        return new ResourceLocation("evvanix",
                "textures/entity/butterfly/" + LumiWild.BUTTERFLIES.get(entity.getVariant()) + ".png");
    }

    @Override
    protected void m_7546_(ButterflyEntity entity, PoseStack pose, float partialTickTime) {
        pose.m_85841_(0.7f, 0.7f, 0.7f);
    }
}

/*
 * Draws koi entities with KoiModel, picks a texture from the variant, and adds a body sway on top
 * of the standard rotations. Out of water the fish is also moved and rolled onto its side.
 */
package fr.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fr.evvanix.entity.KoiEntity;
import fr.evvanix.util.LumiWild;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class KoiRenderer extends MobRenderer<KoiEntity, KoiModel> {
    public KoiRenderer(EntityRendererProvider.Context context) {
        super(context, new KoiModel(context.m_174023_(KoiModel.LAYER)), 0.2f);
    }

    @Override
    public ResourceLocation m_5478_(KoiEntity entity) {
        // For a variant whose LumiWild.KOIS entry is "x", the texture is
        // evvanix:textures/entity/koi/x.png.
        return new ResourceLocation("evvanix",
                "textures/entity/koi/" + LumiWild.KOIS.get(entity.getVariant()) + ".png");
    }

    @Override
    protected void m_7523_(KoiEntity entity, PoseStack pose, float ageInTicks,
                                  float rotationYaw, float partialTicks) {
        // The standard rotations are applied first, so the sway and the roll add to them.
        super.m_7523_(entity, pose, ageInTicks, rotationYaw, partialTicks);
        // The sway peaks at 4 degrees times the Mth value. It uses the same 0.6 rate as the tail
        // in KoiModel.
        pose.m_252781_(Axis.f_252436_.m_252977_(4.0f * Mth.m_14031_(0.6f * ageInTicks)));
        if (!entity.m_20069_()) {
            // Out of water the fish lies on its side
            pose.m_252880_(0.1f, 0.1f, -0.1f);
            pose.m_252781_(Axis.f_252403_.m_252977_(90.0f));
        }
    }
}

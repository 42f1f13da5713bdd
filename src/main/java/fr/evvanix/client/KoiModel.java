/*
 * Defines the koi's five-part mesh and swings its tail from the entity's age. The swing is
 * stronger when the fish is out of water. The constructor keeps the tail part for m_6973_, and
 * m_7695_ draws the whole tree through root.
 */
package fr.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.evvanix.entity.KoiEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class KoiModel extends EntityModel<KoiEntity> {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("evvanix", "koi"), "main");

    private final ModelPart root;
    private final ModelPart tail;

    public KoiModel(ModelPart root) {
        this.root = root;
        this.tail = root.m_171324_("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();

        // The body is 3 by 3 by 8 and spans z from -4 to 4.
        parts.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-1.5f, -3, -4, 3, 3, 8),
                PartPose.m_171419_(0, 23, 0));
        // All the fins and the tail are zero-thickness planes.
        parts.m_171599_("top_fin", CubeListBuilder.m_171558_()
                        .m_171514_(0, 11).m_171481_(0, -2, -2, 0, 2, 5),
                PartPose.m_171419_(0, 20, 0));
        // The side fins sit at the body's outer faces, x of plus or minus 1.5, near the front.
        parts.m_171599_("left_fin", CubeListBuilder.m_171558_()
                        .m_171514_(20, 11).m_171481_(0, 0, 0, 2, 0, 2),
                PartPose.m_171419_(1.5f, 22.5f, -2));
        parts.m_171599_("right_fin", CubeListBuilder.m_171558_()
                        .m_171514_(20, 11).m_171480_().m_171481_(-2, 0, 0, 2, 0, 2),
                PartPose.m_171419_(-1.5f, 22.5f, -2));
        // The tail pivots at z 4, the body's rear face, so it swings from where it joins the body.
        parts.m_171599_("tail", CubeListBuilder.m_171558_()
                        .m_171514_(10, 11).m_171481_(0, -2.5f, 0, 0, 4, 5),
                PartPose.m_171419_(0, 21.5f, 4));
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_6973_(KoiEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The same in-water check makes the fish lie on its side in KoiRenderer. Here it raises
        // the swing by 1.6 when the fish is out of water.
        float agility = entity.m_20069_() ? 1.0f : 1.6f;
        // The tail's peak deflection is 0.45 in water and 1.6 × 0.45 = 0.72 out of water. The rate
        // is 0.6 per tick in both cases, which matches the body sway in KoiRenderer.
        this.tail.f_104204_ = -agility * 0.45f * Mth.m_14031_(0.6f * ageInTicks);
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay,
                               float r, float g, float b, float a) {
        root.m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}

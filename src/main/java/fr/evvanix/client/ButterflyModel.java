/*
 * Defines the butterfly's three-part mesh and flaps its wings from the entity's age. The
 * constructor keeps the two wing parts so that m_6973_ can rotate them on every frame, and m_7695_
 * draws the whole tree from root. createBodyLayer builds the parts by the same names that the
 * constructor looks up.
 */
package fr.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.evvanix.entity.ButterflyEntity;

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

public class ButterflyModel extends EntityModel<ButterflyEntity> {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("evvanix", "butterfly"), "main");

    /**
     * Parent of the body and both wings, so drawing it draws all three.
     */
    private final ModelPart root;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    /**
     * root must hold children named left_wing and right_wing, as built by createBodyLayer.
     */
    public ButterflyModel(ModelPart root) {
        this.root = root;
        this.leftWing = root.m_171324_("left_wing");
        this.rightWing = root.m_171324_("right_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();

        // The body is a 1 by 1 by 5 box centred on its pivot.
        parts.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-0.5f, -0.5f, -2.5f, 1, 1, 5),
                PartPose.m_171419_(0, 21, 0));
        // The wings are flat boxes with zero height, 6 by 6 each. Their pivots sit half a unit
        // above the body and half a unit to each side, so they hinge at the body's edges.
        parts.m_171599_("left_wing", CubeListBuilder.m_171558_()
                        .m_171514_(0, 8).m_171481_(0, 0, -3, 6, 0, 6),
                PartPose.m_171419_(0.5f, 20.5f, 0));
        // The right wing reuses the left wing's texture offset. Its box runs to negative x, so it
        // extends outward on the other side.
        parts.m_171599_("right_wing", CubeListBuilder.m_171558_()
                        .m_171514_(0, 8).m_171480_().m_171481_(-6, 0, -3, 6, 0, 6),
                PartPose.m_171419_(-0.5f, 20.5f, 0));
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_6973_(ButterflyEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Only ageInTicks drives the animation. The 0.2 offset moves the swing's centre off zero.
        float flap = Mth.m_14089_(ageInTicks * 1.4f) - 0.2f;
        // The two wings take opposite signs on the same rotation field, so they move as mirror
        // images.
        this.leftWing.f_104205_ = -flap;
        this.rightWing.f_104205_ = flap;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay,
                               float r, float g, float b, float a) {
        root.m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}

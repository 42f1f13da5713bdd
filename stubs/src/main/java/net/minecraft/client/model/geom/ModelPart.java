// Stand-in for Minecraft's ModelPart: one baked part of a model, with its children by name.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;

import standin.Client;

public final class ModelPart {
    /** Rotation about the Y axis, in radians. */
    public float f_104204_;
    /** Rotation about the Z axis, in radians. */
    public float f_104205_;

    private final String name;
    private final int cubes;
    private final PartPose pose;
    private final Map<String, ModelPart> children;

    /** Stand-in: made by PartDefinition when a layer is baked; the mesh root has no name. */
    public ModelPart(String name, int cubes, PartPose pose, Map<String, ModelPart> children) {
        this.name = name;
        this.cubes = cubes;
        this.pose = pose;
        this.children = children;
    }

    /** The child part with this name, as given to PartDefinition.m_171599_. */
    public ModelPart m_171324_(String childName) {
        ModelPart child = children.get(childName);
        if (child == null) {
            throw new NoSuchElementException("model part has no child " + childName);
        }
        return child;
    }

    /**
     * Draws this part and then its children: moves to the pivot (pixels, 16 to a block), turns by
     * the part's rotation, and prints one line per named part.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay,
                          float r, float g, float b, float a) {
        poseStack.m_85836_();
        poseStack.m_85837_(pose.x / 16.0, pose.y / 16.0, pose.z / 16.0);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, 0));
        if (name != null) {
            buffer.draw("model part " + name
                    + " pivot " + Client.num(pose.x) + " " + Client.num(pose.y) + " " + Client.num(pose.z)
                    + " yrot " + Client.num(f_104204_) + " zrot " + Client.num(f_104205_)
                    + " cubes " + cubes);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
        }
        poseStack.m_85849_();
    }
}

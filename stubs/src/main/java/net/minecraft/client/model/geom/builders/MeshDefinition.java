// Stand-in for Minecraft's MeshDefinition: a model's tree of parts, before baking.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public final class MeshDefinition {
    private final PartDefinition root = new PartDefinition(CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 0, 0));

    public MeshDefinition() {
    }

    /** The root part, which the model's parts are added under. */
    public PartDefinition m_171576_() {
        return root;
    }
}

// Stand-in for Minecraft's LayerDefinition: a mesh with its texture size, baked into ModelParts.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class LayerDefinition {
    private final MeshDefinition mesh;
    private final int textureWidth;
    private final int textureHeight;

    private LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    /** A layer from a mesh and the size of the texture its offsets are laid out in. */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }

    /** Stand-in: a fresh tree of ModelParts, each call its own. */
    public ModelPart bake() {
        return mesh.m_171576_().bake(null);
    }
}

// Stand-in for Minecraft's PartPose: where a model part's pivot sits in its parent, in pixels.
package net.minecraft.client.model.geom;

public final class PartPose {
    final float x;
    final float y;
    final float z;

    private PartPose(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A pose that only moves the pivot, with no rotation. */
    public static PartPose m_171419_(float x, float y, float z) {
        return new PartPose(x, y, z);
    }
}

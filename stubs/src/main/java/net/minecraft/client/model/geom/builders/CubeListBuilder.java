// Stand-in for Minecraft's CubeListBuilder: collects the boxes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public final class CubeListBuilder {
    private final List<float[]> cubes = new ArrayList<>();
    private int u;
    private int v;
    private boolean mirror;

    private CubeListBuilder() {
    }

    /** A new, empty list of boxes. */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** Texture offset for the boxes added after it. */
    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** Mirrors the texture of the boxes added after it. */
    public CubeListBuilder m_171480_() {
        this.mirror = true;
        return this;
    }

    /** Adds a box: corner x y z and size w h d, in pixels. */
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        cubes.add(new float[] {x, y, z, w, h, d, u, v, mirror ? 1 : 0});
        return this;
    }

    /** Stand-in: how many boxes were added. */
    public int size() {
        return cubes.size();
    }
}

// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }

    public BlockPos m_121945_(Direction d) {
        return m_7918_(d.stepX(), d.stepY(), d.stepZ());
    }

    /** True when the block centre is closer than the distance to the point. */
    public boolean m_203195_(Vec3 p, double distance) {
        double dx = x + 0.5 - p.f_82479_, dy = y + 0.5 - p.f_82480_, dz = z + 0.5 - p.f_82481_;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        // Joins x, y and z with spaces, unlike Minecraft, whose BlockPos prints as BlockPos{x=…,
        // y=…, z=…}.
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}

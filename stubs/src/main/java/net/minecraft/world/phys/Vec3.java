// Stand-in for Minecraft's Vec3: an immutable 3D vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3 m_82520_(double dx, double dy, double dz) {
        return new Vec3(f_82479_ + dx, f_82480_ + dy, f_82481_ + dz);
    }

    public Vec3 m_82542_(double mx, double my, double mz) {
        return new Vec3(f_82479_ * mx, f_82480_ * my, f_82481_ * mz);
    }

    /** Squared horizontal length. */
    public double m_165925_() {
        return f_82479_ * f_82479_ + f_82481_ * f_82481_;
    }

    @Override
    public String toString() {
        // Two decimals with spaces, so (1, 2.5, 0) prints 1.00 2.50 0.00; Minecraft prints (x, y,
        // z) in full.
        return String.format("%.2f %.2f %.2f", f_82479_, f_82480_, f_82481_);
    }
}

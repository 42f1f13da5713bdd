// Stand-in for Minecraft's Particle: a client-side particle that moves by its speed and ages.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    private final ClientLevel level;
    private boolean removed;

    /** Previous position (xo, yo, zo). */
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    /** Position (x, y, z). */
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    /** Speed per tick (xd, yd, zd). */
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    /** Whether the last move ended resting on a block. */
    protected boolean f_107218_;
    /** Whether moves stop on blocks. */
    protected boolean f_107219_ = true;
    /** The level's random. */
    protected final RandomSource f_107223_;
    /** Age in ticks. */
    protected int f_107224_;
    /** Ticks to live. */
    protected int f_107225_ = 20;
    /** Added to the downward speed each tick. */
    protected float f_107226_;
    /** Opacity, 0 to 1. */
    protected float f_107230_ = 1.0f;
    /** Roll angle and its previous value. */
    protected float f_107231_;
    protected float f_107204_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.f_107223_ = level.f_46441_;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
    }

    /**
     * One tick: keeps the previous position, ages (removed once the age reaches the lifetime),
     * applies gravity and moves by the speed.
     */
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        this.f_107216_ -= this.f_107226_;
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
    }

    /** Marks the particle dead; it is dropped after this tick. */
    public void m_107274_() {
        this.removed = true;
    }

    /**
     * Moves by the offset. With physics on, a downward move that would enter a non-air block
     * below stops on top of it and sets the ground flag.
     */
    public void m_6257_(double dx, double dy, double dz) {
        this.f_107212_ += dx;
        this.f_107214_ += dz;
        double newY = this.f_107213_ + dy;
        this.f_107218_ = false;
        if (this.f_107219_ && dy < 0 && Math.floor(newY) < Math.floor(this.f_107213_)) {
            BlockPos below = new BlockPos((int) Math.floor(this.f_107212_), (int) Math.floor(newY),
                    (int) Math.floor(this.f_107214_));
            if (!level.m_8055_(below).m_60795_()) {
                this.f_107213_ = Math.floor(this.f_107213_);
                this.f_107216_ = 0.0;
                this.f_107218_ = true;
                return;
            }
        }
        this.f_107213_ = newY;
    }

    /** Packed light the particle is drawn with; nothing here lights it unless a particle says so. */
    public int m_6355_(float partialTick) {
        return 0;
    }

    /** How the particle is drawn. */
    public abstract ParticleRenderType m_7556_();

    /** Stand-in: false once removed. */
    public boolean alive() {
        return !removed;
    }

    /** Stand-in: the position. */
    public double x() {
        return f_107212_;
    }

    public double y() {
        return f_107213_;
    }

    public double z() {
        return f_107214_;
    }

    /** Stand-in: the opacity. */
    public float alpha() {
        return f_107230_;
    }
}

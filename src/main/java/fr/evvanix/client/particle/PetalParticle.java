/*
 * Client-side particle that falls while drifting along a wind vector given at spawn. m_5989_ does
 * not call the superclass; it runs the tick itself. It copies position and f_107231_ into the
 * previous fields, then advances f_107224_ and removes the particle at f_107225_. Next it either
 * sways and spins the airborne petal or, once f_107218_ is set, stops horizontal motion and cuts
 * the remaining life to 40 ticks. It ends by setting f_107230_ for the 30-tick fade and calling
 * m_6257_ with the chosen velocity.
 */
package fr.evvanix.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

/** Tumbling petal carried by the wind, fading out in its last moments. */
public class PetalParticle extends TextureSheetParticle {
    private final float rollSpeed;
    private final float phase;
    private final double windX;
    private final double windZ;

    protected PetalParticle(ClientLevel level, double x, double y, double z,
            double windX, double windZ, SpriteSet sprites) {
        super(level, x, y, z);
        this.m_108335_(sprites);
        this.f_107225_ = 160 + this.f_107223_.m_188503_(80);
        this.f_107663_ = 0.07F + this.f_107223_.m_188501_() * 0.05F;
        // Signed spin step, added to f_107231_ on each airborne tick. Centring with -0.5F lets
        // petals spin either way, up to 0.09 per tick in magnitude.
        this.rollSpeed = (this.f_107223_.m_188501_() - 0.5F) * 0.18F;
        this.phase = this.f_107223_.m_188501_() * 6.2831855F;
        this.windX = windX;
        this.windZ = windZ;
        this.f_107215_ = windX;
        this.f_107216_ = -0.02D;
        this.f_107217_ = windZ;
        this.f_107219_ = true;
        this.f_107226_ = 0.0F;
    }

    @Override
    public void m_5989_() {
        // The old position and f_107231_ must be saved before anything changes them this tick, so
        // the previous fields hold last tick's values.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        this.f_107204_ = this.f_107231_;

        // Post-increment compares the old count, then advances it. Once the old count has reached
        // f_107225_, m_107274_ runs and the rest of the tick is skipped.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        if (this.f_107218_) {
            // Rest on the ground until it fades away
            this.f_107215_ = 0.0D;
            this.f_107217_ = 0.0D;
            // Caps the remaining ticks at 40. With f_107225_ = 200 and f_107224_ = 50, f_107224_
            // jumps to 160, leaving 40. A petal already within 40 ticks keeps its count, so the
            // fade below still plays out.
            if (this.f_107225_ - this.f_107224_ > 40) {
                this.f_107224_ = this.f_107225_ - 40;
            }
        } else {
            this.f_107231_ += this.rollSpeed;
            // sway drives both the x drift and the downward bob, so the fall is fastest where the
            // sideways push peaks.
            float sway = Mth.m_14031_(this.f_107224_ * 0.12F + this.phase);
            this.f_107215_ = this.windX + sway * 0.012D;
            this.f_107217_ = this.windZ + Mth.m_14089_(this.f_107224_ * 0.09F + this.phase) * 0.008D;
            // The vertical speed ranges from -0.025 at sway 0 to -0.035 at sway ±1.
            this.f_107216_ = -0.025D - Math.abs(sway) * 0.01D; // falls with small bobbing
        }

        // Fade out over the last 30 ticks
        int left = this.f_107225_ - this.f_107224_;
        // left is at least 0 here because the expiry check has already returned. For example, left
        // = 15 gives 0.5.
        this.f_107230_ = left < 30 ? left / 30.0F : 1.0F;

        // The velocity is set fresh on every tick in both branches, so m_6257_ moves by exactly
        // the steered values.
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                double x, double y, double z, double xd, double yd, double zd) {
            // xd/zd (vanilla speed params) carry the wind direction
            return new PetalParticle(level, x, y, z, xd, zd, this.sprites);
        }
    }
}

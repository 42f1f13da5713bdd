/*
 * Client-side particle that climbs with a gradual start and a slow sideways wander, drawn at a
 * fixed full brightness. m_5989_ skips the superclass step. It copies position into the previous
 * fields, advances f_107224_ and calls m_107274_ once f_107224_ reaches f_107225_. Otherwise it
 * passes the computed offsets straight to m_6257_ and sets f_107230_ for an 80-tick fade. Provider
 * drops the incoming speed arguments.
 */
package fr.evvanix.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

/** Glowing paper lantern drifting upward, fading at the end. */
public class SkyLanternParticle extends TextureSheetParticle {
    private final float phase;

    protected SkyLanternParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        this.m_108335_(sprites);
        // m_5989_ derives the 80-tick fade from this same value, so every lantern has at least 700
        // ticks of travel before expiry.
        this.f_107225_ = 700 + this.f_107223_.m_188503_(200);     // ~35–45 s, then it goes dark overhead
        this.f_107663_ = 0.18F;
        // 6.28F is a rounded 2π; the small gap only shifts where the sway begins.
        this.phase = this.f_107223_.m_188501_() * 6.28F;
        this.f_107219_ = false;   // float up through blocks
        this.f_107226_ = 0.0F;
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Post-increment check: once the old count reaches f_107225_, the particle is removed
        // before any motion is applied.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // Climb that speeds up over the first 40 ticks, with a lazy sideways drift
        double rise = Math.min(1.0D, this.f_107224_ / 40.0D) * 0.045D;
        // rise scales from 0 to 0.045. At f_107224_ = 10 it is 0.25 × 0.045 = 0.01125, and from
        // tick 40 on it stays at 0.045. Each sideways component is at most 0.01 in size, and the
        // two use different rates (0.03 and 0.025), so the x and z sway drift out of step.
        this.m_6257_(Mth.m_14031_(this.f_107224_ * 0.03F + this.phase) * 0.01D, rise,
                Mth.m_14089_(this.f_107224_ * 0.025F + this.phase) * 0.01D);

        int left = this.f_107225_ - this.f_107224_;
        // f_107230_ falls linearly over the final 80 ticks: left = 20 gives 0.25.
        this.f_107230_ = left < 80 ? left / 80.0F : 1.0F;
    }

    public int m_6355_(float partialTick) {
        // Fixed full-bright value for every partialTick.
        return LightTexture.FULL_BRIGHT;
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
            return new SkyLanternParticle(level, x, y, z, this.sprites);
        }
    }
}

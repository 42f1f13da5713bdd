/*
 * Client-side particle that wanders with a small random velocity and pulses f_107230_ on its own
 * sine phase. The constructor picks a random f_107225_, size, phase and starting velocity. Each
 * m_5989_ call runs the superclass step first. It then sometimes re-rolls the velocity and
 * recomputes f_107230_ as a blink wave times an edge fade. Provider ignores the speed arguments
 * and builds one particle per call with its stored SpriteSet.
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

/** Slow roaming firefly that blinks on a sine curve. */
public class FireflyParticle extends TextureSheetParticle {
    private final float phase;

    protected FireflyParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        this.m_108335_(sprites);
        // f_107225_ is 100 plus a random offset from m_188503_(100); m_5989_ reads the same value
        // to time the closing fade.
        this.f_107225_ = 100 + this.f_107223_.m_188503_(100);
        this.f_107663_ = 0.045F + this.f_107223_.m_188501_() * 0.03F;
        // The random start point is scaled by 6.2831855F (2π), so separate fireflies blink out of
        // step with each other.
        this.phase = this.f_107223_.m_188501_() * 6.2831855F;
        this.f_107219_ = false; // pass through blocks
        this.f_107226_ = 0.0F;
        this.f_107215_ = (this.f_107223_.m_188500_() - 0.5D) * 0.02D;
        this.f_107216_ = (this.f_107223_.m_188500_() - 0.5D) * 0.01D;
        this.f_107217_ = (this.f_107223_.m_188500_() - 0.5D) * 0.02D;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // Meander: gently steer the direction periodically
        if (this.f_107223_.m_188503_(20) == 0) {
            this.f_107215_ = (this.f_107223_.m_188500_() - 0.5D) * 0.03D;
            this.f_107216_ = (this.f_107223_.m_188500_() - 0.5D) * 0.015D;
            this.f_107217_ = (this.f_107223_.m_188500_() - 0.5D) * 0.03D;
        }

        // Blink: alpha follows a sine wave, plus soft fade at both ends
        float blink = 0.55F + 0.45F * Mth.m_14031_(this.f_107224_ * 0.25F + this.phase);
        // The fade ramps in over the first 15 ticks and out over the last 15. At f_107224_ = 6 it
        // is 6/15 = 0.4; with 3 ticks left it is 3/15 = 0.2; in between, the outer min caps it at
        // 1.
        float fade = Math.min(1.0F, Math.min(this.f_107224_ / 15.0F, (this.f_107225_ - this.f_107224_) / 15.0F));
        // blink is 0.55 plus 0.45 times the sine, so 0.1 to 1.0 for a sine in -1..1. The clamp
        // keeps the product within 0..1 even if fade turns negative once f_107224_ passes
        // f_107225_.
        this.f_107230_ = Mth.m_14036_(blink * fade, 0.0F, 1.0F);
    }

    public int m_6355_(float partialTick) {
        // Returns the same full-bright value for every partialTick, so the glow does not depend on
        // surrounding light.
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
            // xd, yd and zd are dropped; the constructor sets its own random velocity.
            return new FireflyParticle(level, x, y, z, this.sprites);
        }
    }
}

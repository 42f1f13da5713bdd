// Stand-in for Minecraft's TextureSheetParticle: a flat particle drawn with a sprite from a set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    /** Size of the drawn square. */
    protected float f_107663_ = 0.1f;
    private SpriteSet sprites;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /** Takes its sprite from this set. */
    public void m_108335_(SpriteSet sprites) {
        this.sprites = sprites;
    }
}

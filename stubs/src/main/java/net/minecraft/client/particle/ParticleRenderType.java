// Stand-in for Minecraft's ParticleRenderType: how a particle is drawn.
package net.minecraft.client.particle;

public final class ParticleRenderType {
    /** Sprites from the particle sheet, with transparency (the mod's particles fade by alpha). */
    public static final ParticleRenderType f_107431_ = new ParticleRenderType("sheet_translucent");

    private final String name;

    private ParticleRenderType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

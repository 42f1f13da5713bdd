// Stand-in for Minecraft's LightTexture: the packed light value for full brightness.
package net.minecraft.client.renderer;

public final class LightTexture {
    /** Full brightness; the mod's particles return the same 15728880 as "full brightness". */
    public static final int FULL_BRIGHT = 15728880;

    private LightTexture() {
    }
}

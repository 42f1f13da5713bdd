// Stand-in for Minecraft's SoundType: the block sound sets the mod names, with plain names.
package net.minecraft.world.level.block;

/**
 * Holds only a name; Minecraft's SoundType also carries volume, pitch and the block's sounds.
 */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType f_56711_ = new SoundType("mushroom");
    public static final SoundType f_56742_ = STONE;
    public static final SoundType f_56744_ = new SoundType("glass");
    public static final SoundType f_56745_ = new SoundType("paper");
    public static final SoundType f_56754_ = new SoundType("bamboo");
    public static final SoundType f_56760_ = new SoundType("vine");
    public static final SoundType f_154655_ = new SoundType("amethyst");
    public static final SoundType f_154666_ = new SoundType("wood");
    public static final SoundType f_154674_ = new SoundType("flowering_leaves");
    public static final SoundType f_271137_ = new SoundType("petals");
    public static final SoundType f_271215_ = new SoundType("ceramic");
}

// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, with plain ids.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11769_ = of("block.glass_jar.open");
    public static final SoundEvent f_11770_ = of("item.bottle.fill");
    public static final SoundEvent f_11772_ = of("block.brewing.finish");
    public static final SoundEvent f_11773_ = of("block.brewing.bubble");
    public static final SoundEvent f_11778_ = of("item.bucket.empty");
    public static final SoundEvent f_11779_ = of("item.bucket.empty_fish");
    public static final SoundEvent f_11781_ = of("item.bucket.fill");
    public static final SoundEvent f_11912_ = of("entity.generic.eat");
    public static final SoundEvent f_11917_ = of("block.water.pour");
    public static final SoundEvent f_11991_ = of("block.flower.place");
    public static final Holder<SoundEvent> f_12211_ = new Holder<>(of("block.note_block.harp"));
    public static final Holder<SoundEvent> f_12218_ = new Holder<>(of("block.note_block.xylophone"));
    public static final SoundEvent f_12444_ = of("block.lion_fountain.toggle");
    public static final SoundEvent f_12457_ = of("block.jar_tree.harvest");
    public static final SoundEvent f_12526_ = of("entity.fish.ambient");
    public static final SoundEvent f_12527_ = of("entity.fish.death");
    public static final SoundEvent f_12528_ = of("entity.fish.flop");
    public static final SoundEvent f_12529_ = of("entity.fish.hurt");
    public static final SoundEvent f_12540_ = of("block.water.splash");
    public static final SoundEvent f_144088_ = of("block.cave_vines.pick_berries");
    public static final SoundEvent f_144120_ = of("block.wall_fountain.toggle");
    public static final SoundEvent f_144133_ = of("item.dye.use");
    public static final SoundEvent f_144243_ = of("block.amethyst.chime");
    public static final SoundEvent f_244426_ = of("block.bamboo.knock");
    public static final SoundEvent f_271174_ = of("item.rake.use");

    private SoundEvents() {
    }

    /**
     * Makes an event that is never registered, while Minecraft registers each of its sounds in its
     * built-in sound event registry.
     */
    private static SoundEvent of(String path) {
        return new SoundEvent(new ResourceLocation("minecraft", path));
    }
}

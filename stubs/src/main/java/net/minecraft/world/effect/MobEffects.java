// Stand-in for Minecraft's MobEffects: the effects the teas give, named as ModWild names them.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19617_ = new MobEffect("absorption");
    public static final MobEffect f_19598_ = new MobEffect("haste");
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19611_ = new MobEffect("night_vision");
    public static final MobEffect f_19603_ = new MobEffect("jump_boost");
    public static final MobEffect f_19591_ = new MobEffect("slow_falling");
    public static final MobEffect f_19606_ = new MobEffect("resistance");
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance");
    public static final MobEffect f_19608_ = new MobEffect("water_breathing");
    public static final MobEffect f_19619_ = new MobEffect("glowing");
    public static final MobEffect f_19621_ = new MobEffect("default_effect");

    private MobEffects() {
    }
}

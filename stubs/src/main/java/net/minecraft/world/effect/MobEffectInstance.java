// Stand-in for Minecraft's MobEffectInstance: an effect with its duration and level.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
    @Override
    public String toString() {
        return effect + " " + duration + " " + amplifier;
    }
}

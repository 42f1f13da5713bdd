// Stand-in for Forge's RegisterParticleProvidersEvent: where the mod registers particle providers.
package net.minecraftforge.client.event;

import java.util.function.Function;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Client;

public class RegisterParticleProvidersEvent extends Event {
    public RegisterParticleProvidersEvent() {
    }

    /** The type's particles are made by the provider, which is given the type's sprite set. */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
                                                              Function<SpriteSet, ParticleProvider<T>> factory) {
        SpriteSet sprites = new SpriteSet(ForgeRegistries.PARTICLE_TYPES.getKey(type));
        Client.registerParticleProvider(type, factory.apply(sprites));
    }
}

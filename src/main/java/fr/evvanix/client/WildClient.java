/*
 * Registers the mod's client-side visuals on the mod event bus: entity renderers and model layers
 * for the butterfly and koi, particle providers for each petal type, the firefly and the sky
 * lantern, and the palette item's tint. The game fires each registration event itself, and the
 * methods share no state, so their order does not matter.
 */
package fr.evvanix.client;

import fr.evvanix.client.particle.FireflyParticle;
import fr.evvanix.client.particle.PetalParticle;
import fr.evvanix.client.particle.SkyLanternParticle;
import fr.evvanix.item.PaletteItem;
import fr.evvanix.registry.ModWild;
import fr.evvanix.registry.ModZen;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Wild client side: renderers, layers, tints, particles. */
@Mod.EventBusSubscriber(modid = "evvanix",
        bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class WildClient {

    private WildClient() {}

    // --- Renderers ---
    @SubscribeEvent
    public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer draws with its model's layer, which is registered below in onLayers under
        // the matching LAYER key.
        event.registerEntityRenderer(ModWild.BUTTERFLY.get(), ButterflyRenderer::new);
        event.registerEntityRenderer(ModWild.KOI.get(), KoiRenderer::new);
    }

    @SubscribeEvent
    public static void onLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ButterflyModel.LAYER, ButterflyModel::createBodyLayer);
        event.registerLayerDefinition(KoiModel.LAYER, KoiModel::createBodyLayer);
    }

    // --- Particules ---
    @SubscribeEvent
    public static void onParticles(RegisterParticleProvidersEvent event) {
        // One provider is registered per entry of the petal map, so a newly added petal type gets
        // its sprites here with no other change.
        for (var p : ModWild.PETALS.values()) {
            event.registerSpriteSet(p.get(), PetalParticle.Provider::new);
        }
        event.registerSpriteSet(ModWild.FIREFLY.get(), FireflyParticle.Provider::new);
        // The sky lantern particle belongs to the Zen registry but is registered here, so this
        // method covers all three particle families.
        event.registerSpriteSet(ModZen.SKY_LANTERN.get(),
                SkyLanternParticle.Provider::new);
    }

    // --- Couleur de la Palette : tintindex 1 de l'itemstack ---
    @SubscribeEvent
    public static void onItemColors(RegisterColorHandlersEvent.Item event) {
        // Only tint layer 1 follows the colour stored on the stack; every other layer returns
        // 0xFFFFFFFF, opaque white, which leaves that layer's texture unchanged.
        event.register((stack, tintIndex) ->
                tintIndex == 1 ? PaletteItem.getColor(stack) : 0xFFFFFFFF,
                ModWild.PALETTE.get());
    }
}

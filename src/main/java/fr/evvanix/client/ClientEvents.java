/*
 * Registers the client-side tint handlers for the chameleon flower on the mod event bus. As a
 * block, the flower takes its tint from the block beneath it. As an item, only tint index 1 gets
 * the fixed default green.
 */
package fr.evvanix.client;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "evvanix", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {

    /**
     * Fallback RGB, used whenever no ground colour can be read.
     */
    private static final int DEFAULT_COLOR = 0x7FB238;

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void onBlockColors(RegisterColorHandlersEvent.Block event) {
        event.register(
                (state, level, pos, tintIndex) -> {
                    // Without a level or position there is no ground to sample.
                    if (level == null || pos == null) {
                        return DEFAULT_COLOR;
                    }
                    // Tint from the map colour of the block underneath
                    BlockPos ground = pos.m_7495_();
                    int color = level.m_8055_(ground).m_284242_(level, ground).f_283871_;
                    // A ground colour of 0 also falls back to the default.
                    return color == 0 ? DEFAULT_COLOR : color;
                },
                ModBlocks.CHAMELEON_FLOWER.get());
    }

    @SubscribeEvent
    public static void onItemColors(RegisterColorHandlersEvent.Item event) {
        // Tint index 1 gets the default colour. Every other layer gets white, so it keeps its
        // texture colours.
        event.register((stack, tintIndex) -> tintIndex == 1 ? DEFAULT_COLOR : 0xFFFFFFFF,
                ModItems.CHAMELEON_FLOWER.get());
    }
}

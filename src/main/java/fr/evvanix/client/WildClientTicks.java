/*
 * Spawns ambient particles on the client after each game tick: petals drop from LumiLeavesBlock
 * canopies above a moving player, and fireflies appear over plant-tagged blocks near the player on
 * dry nights. onClientTick checks for a loaded world and player, runs the petal check every tick
 * and the firefly check one tick in four. Both helpers draw from the level's shared random source
 * and only add client-side particles.
 */
package fr.evvanix.client;

import fr.evvanix.block.LumiLeavesBlock;
import fr.evvanix.registry.ModWild;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Ambiance de joueur (client) : pétales tombant des feuillages au-dessus du joueur en mouvement,
 * lucioles au-dessus des fleurs la nuit.
 */
@Mod.EventBusSubscriber(modid = "evvanix",
        bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WildClientTicks {

    private WildClientTicks() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in both START and END phases, so this keeps the work to once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        if (level == null || player == null || mc.m_91104_()) return;

        RandomSource rand = level.f_46441_;
        walkingPetals(level, player, rand);
        // Level time divisible by 4 means fireflies are tried one tick in four, so at most three
        // sparks every four ticks.
        if (level.m_46467_() % 4L == 0) fireflies(level, player, rand);
    }

    /** Pétales: petals falling from the Evvanix leaves above the walking player. */
    private static void walkingPetals(ClientLevel level, Player player, RandomSource rand) {
        if (!player.m_20096_() || player.m_20184_().m_165925_() < 0.002) return;
        // Roughly one moving tick in three tries for a petal.
        if (rand.m_188503_(3) != 0) return;
        BlockPos start = player.m_20183_().m_6630_(2);
        // The scan checks 8 blocks, from 2 to 9 above the player's block, and stops at the first
        // leaf block or at any other non-air block.
        for (int d = 0; d < 8; d++) {
            var state = level.m_8055_(start.m_6630_(d));
            if (state.m_60734_() instanceof LumiLeavesBlock leaves) {
                // Each axis is spread by up to 1.5 blocks either side of the player.
                double x = player.m_20185_() + (rand.m_188500_() - 0.5) * 3;
                double z = player.m_20189_() + (rand.m_188500_() - 0.5) * 3;
                // Petals start 2.2 to 3.2 blocks above the player's feet and drift at most 0.01
                // horizontally.
                level.m_7106_(leaves.getPetal(), x, player.m_20186_() + 2.2 + rand.m_188500_(),
                        z, (rand.m_188500_() - 0.5) * 0.02, 0, (rand.m_188500_() - 0.5) * 0.02);
                return;
            }
            if (!state.m_60795_()) return; // un autre bloc bloque la vue
        }
    }

    /** Lucioles: above flowers around the player at night, when it doesn't rain. */
    private static void fireflies(ClientLevel level, Player player, RandomSource rand) {
        // Day time taken modulo 24000; for example, 37000 gives 13000, the first tick counted as
        // night, and 23001 is past the window.
        long time = level.m_46468_() % 24000L;
        boolean night = time >= 13000 && time <= 23000;
        if (!night || level.m_46471_()) return;

        for (int i = 0; i < 3; i++) {
            // The offsets range from -12 to 12 on both horizontal axes and from -4 to 4
            // vertically, around the player's block.
            BlockPos pos = player.m_20183_().m_7918_(
                    rand.m_188503_(25) - 12,
                    rand.m_188503_(9) - 4,
                    rand.m_188503_(25) - 12);
            var state = level.m_8055_(pos);
            boolean plant = state.m_204336_(BlockTags.f_13041_)
                    || state.m_204336_(BlockTags.f_278411_);
            // A plant must see sky light above 8, so covered or deep spots get no fireflies.
            if (!plant || level.m_45517_(LightLayer.SKY, pos) <= 8) continue;
            if (rand.m_188503_(3) != 0) continue;
            level.m_7106_(ModWild.FIREFLY.get(),
                    pos.m_123341_() + rand.m_188500_(),
                    pos.m_123342_() + 0.6 + rand.m_188500_(),
                    pos.m_123343_() + rand.m_188500_(), 0, 0, 0);
        }
    }
}

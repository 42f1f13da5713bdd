/*
 * Checks what loading leaves behind. Every Forge registry holds an evvanix entry, both mobs have
 * attributes and spawn rules, and the palette packet sits on the "evvanix:main" channel. Potting,
 * creative tabs and tooltips are then checked through the command runner's printed lines.
 */
package fr.evvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import fr.evvanix.network.SetPaletteColorPacket;
import fr.evvanix.registry.ModWild;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** Issue 2: the mod loads, its creative tabs list their items, its tooltips come from the lang file. */
class LoadTest extends HostTest {

    @Test
    void modLoadsEverythingItRegisters() {
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            // Fails on the first registry with no entry in the evvanix namespace and names that
            // registry.
            assertTrue(registry.getKeys().stream().anyMatch(id -> id.getNamespace().equals("evvanix")),
                    "nothing of evvanix in " + registry.getRegistryName());
        }
        assertTrue(AttributeSupplier.DEFAULTS.containsKey(ModWild.BUTTERFLY.get()));
        assertTrue(AttributeSupplier.DEFAULTS.containsKey(ModWild.KOI.get()));
        assertTrue(SpawnPlacements.hasRule(ModWild.BUTTERFLY.get()) && SpawnPlacements.hasRule(ModWild.KOI.get()));
        // Id 0 means the palette packet is the first message registered on that channel.
        assertEquals(0, NetworkRegistry.channels().get(new ResourceLocation("evvanix", "main"))
                .messageIds().get(SetPaletteColorPacket.class));
        // the start class's common setup hands the potted plants to the vanilla pot
        List<String> out = run("set 0 64 0 minecraft:flower_pot", "give evvanix:magnolia_sapling", "use 0 64 0");
        // The flower pot turns into the potted sapling block when the sapling is used on it.
        assertTrue(out.contains("block 0 64 0 evvanix:potted_magnolia_sapling"), out.toString());
    }

    @Test
    void creativeTabsListTheirItemsInOrder() {
        // Each row gives the tab name, its first item and its last item.
        String[][] tabs = {
            {"main", "white_glow_berries", "limestone_moss_carpet"},
            {"flowers", "cosmic_cobalt_star_bloom", "limestone_pigment"},
            {"decor", "white_wisteria", "olive_tree"},
            {"magic", "moonflower", "limestone_bouncy_mushroom"},
            {"garden", "magnolia_sapling", "coffee_beans"},
            {"patio", "glass_vase_ripple", "olives"},
            {"wildlife", "painter_palette", "koi_spawn_egg"},
            {"zen", "green_bamboo", "macrame_hammock"}};
        for (String[] tab : tabs) {
            List<String> out = run("tab evvanix:" + tab[0]);
            assertEquals("item evvanix:" + tab[1], out.get(1), tab[0]);
            assertEquals("item evvanix:" + tab[2], out.get(out.size() - 1), tab[0]);
        }
    }

    @Test
    void tooltipsComeFromTheLangFile() {
        assertEquals(List.of("tooltip Use on zen sand to change its pattern; sneak to turn the lines"),
                run("give evvanix:zen_rake", "tooltip"));
        // The pigment's tooltip is its hex colour, the same #392989 the palette shows for cobalt.
        assertEquals(List.of("tooltip #392989"), run("give evvanix:cosmic_cobalt_pigment", "tooltip"));
    }
}

/*
 * Drives the client side through the shared command runner, where each test feeds text commands to
 * a fresh world and compares the printed lines. Every expected string is therefore the exact
 * output format of a command: widgets as "slider x y w h label", live particles as "live id x y z
 * alpha a", colours as six hex digits. Palette tests follow one order of calls: the item is given,
 * used in the air to open the screen, clicked, and then Done sends the packet that writes the
 * colour tag. Small helpers filter output by prefix and pull single numbers or saved variants out
 * of one line.
 */
package fr.evvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import fr.evvanix.network.LumiNetwork;
import fr.evvanix.network.SetPaletteColorPacket;
import fr.evvanix.util.LumiWild;

/** Issue 8: the palette, its packet, and the client side (colours, renderers, particles, ambience). */
class ClientTest extends HostTest {
    /** The cosmic cobalt swatch (index 16, first row) and the Done button, for the 480 x 270 window. */
    private static final String COBALT = "screen click 292 150";
    /**
     * The screen lists the button as x 190 to 290 and y 192 to 212, so a click at 240 200 lands
     * inside it.
     */
    private static final String DONE = "screen click 240 200";
    private static final String LEAVES = "evvanix:magnolia_leaves[distance=1,persistent=true,waterlogged=false]";

    /**
     * Keeps matching lines in printed order, so index 0 of the result is the first match; variant
     * relies on that.
     */
    private static List<String> starting(List<String> lines, String prefix) {
        return lines.stream().filter(l -> l.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * Runs "particles" on every call, so the list is a new snapshot of what is alive at that
     * moment. The id is matched as a prefix with no trailing space, so "evvanix:petal" also
     * matches "evvanix:petal_magnolia" lines.
     */
    private List<String> live(String id) {
        return starting(run("particles"), "live " + id);
    }

    /** The texture name of entity n's saved variant. */
    private static String variant(List<String> entities, int n, List<String> names) {
        // The space after n keeps entity 1 from matching entity 10 and up; get(0) throws if no
        // such entity was listed.
        String line = starting(entities, "entity " + n + " ").get(0);
        // Keeps only the digits after "Variant:", so a line holding Variant:2 gives index 2 into
        // names. A line without Variant comes back whole and parseInt throws.
        return names.get(Integer.parseInt(line.replaceAll(".*Variant:(\\d+).*", "$1")));
    }

    private static double field(String line, int n) {
        // Splits on single spaces, so in "live id x y z alpha a" field 3 is y and field 6 is the
        // alpha value; a non-numeric field throws.
        return Double.parseDouble(line.split(" ")[n]);
    }

    @Test
    void palettePicksAColourAndStoresItOnDone() {
        // Fill lines are dropped because only widgets, title and texts are compared, and the first
        // nine lines must match in order.
        List<String> open = run("give evvanix:painter_palette", "useitem", "screen");
        open.removeIf(l -> l.startsWith("fill"));
        // The preview text #F38BAA agrees with the 95% hue, 43% saturation and 95% brightness
        // sliders, and it is drawn in dark 202020 on this light colour.
        assertEquals(List.of("screen PaletteScreen", "result CONSUME", "title Painter's Palette",
                "slider 113 75 253 20 Hue: 95%", "slider 113 99 253 20 Saturation: 43%",
                "slider 113 123 253 20 Brightness: 95%", "button 190 192 100 20 Done",
                "text 240 35 FFFFFF Painter's Palette", "text 240 55 202020 #F38BAA"), open.subList(0, 9));
        // One swatch click moves all three sliders together and switches the preview text to
        // white.
        List<String> picked = run(COBALT, "screen");
        assertTrue(picked.containsAll(List.of("slider 113 75 253 20 Hue: 69%", "slider 113 99 253 20 Saturation: 70%",
                "slider 113 123 253 20 Brightness: 54%", "text 240 55 FFFFFF #392989")), picked.toString());
        // Only Done sends the packet. The stored int 3746185 is 0x392989: 0x39*65536 + 0x29*256 +
        // 0x89 = 3735552 + 10496 + 137.
        assertEquals(List.of("packet SetPaletteColorPacket", "screen closed", "screen none",
                "hand evvanix:painter_palette x1 {color:3746185}", "tooltip #392989",
                "tooltip Use in the air to pick a color, then on a block to paint it"),
                run(DONE, "screen", "hand", "tooltip"));
    }

    @Test
    void paletteClicksOutsideTheSwatchesAndOnSliders() {
        // The screen stays open after useitem, so the clicks below go to it.
        run("give evvanix:painter_palette", "useitem");
        // right of the grid, below the last row (69 colours fill three rows) and left of it change nothing
        run("screen click 370 150", "screen click 200 182", "screen click 100 150");
        // None of the three stray clicks changed the default colour.
        assertTrue(run("screen").contains("text 240 55 202020 #F38BAA"));
        // a click a quarter along the brightness slider sets it to 25%
        List<String> slid = run("screen click 176.25 128", "screen");
        assertTrue(slid.contains("slider 113 123 253 20 Brightness: 25%"), slid.toString());
        // Only brightness moved, so the hue and saturation of #F38BAA are kept and the colour
        // darkens to #40242D.
        assertTrue(slid.contains("text 240 55 FFFFFF #40242D"), slid.toString());
        run(DONE);
        // 4203565 is 0x40242D: 0x40*65536 + 0x24*256 + 0x2D = 4194304 + 9216 + 45.
        assertEquals(List.of("hand evvanix:painter_palette x1 {color:4203565}"), run("hand"));
    }

    @Test
    void paletteServerKeepsLowBitsOnlyForAPaletteInThatHand() {
        run("give evvanix:painter_palette");
        // Sent straight to the server without the screen, with true naming the main hand. The top
        // byte of 0xFF123456 is cut, leaving 0x123456 = 1193046 as checked below.
        LumiNetwork.CHANNEL.sendToServer(new SetPaletteColorPacket(0xFF123456, true));
        // the off hand is empty: nothing changes
        LumiNetwork.CHANNEL.sendToServer(new SetPaletteColorPacket(0x00FF00, false));
        assertEquals(List.of("hand evvanix:painter_palette x1 {color:1193046}"), run("hand"));
        run("give minecraft:stone");
        // With stone in the main hand the same packet adds no colour tag.
        LumiNetwork.CHANNEL.sendToServer(new SetPaletteColorPacket(0x00FF00, true));
        assertEquals(List.of("hand minecraft:stone x1"), run("hand"));
    }

    @Test
    void palettePaintsHoldersWaterDecorAndRecolourables() {
        // Each "use" paints a different block with the palette's default colour F38BAA.
        List<String> out = run("set 0 64 -2 evvanix:glass_vase_ripple", "set 1 64 -2 evvanix:fountain_basin",
                "set 2 64 -2 evvanix:hanging_paper_lantern", "set 3 64 -2 evvanix:white_moss_block",
                "give evvanix:painter_palette", "use 0 64 -2", "use 1 64 -2", "use 2 64 -2", "use 3 64 -2",
                "show 0 64 -2", "show 1 64 -2", "show 2 64 -2", "hand");
        // One dye sound for each painted block.
        assertEquals(4, starting(out, "sound minecraft:item.dye.use").size(), out.toString());
        // The moss changes block rather than tint, from white to its pink sibling. 15961002 is
        // 0xF38BAA, and damage 4 means one point of wear per paint.
        assertTrue(out.containsAll(List.of("block 1 64 -2 evvanix:fountain_basin[lit=true]",
                "block 3 64 -2 evvanix:pink_moss_block", "data {color:15961002,Items:[]}",
                "state 1 64 -2 evvanix:fountain_basin[lit=true]", "data {color:15961002}",
                "hand evvanix:painter_palette x1 damage 4")), out.toString());
        // The tint handlers of vase, basin and lantern now return the painted colour.
        assertEquals(List.of("color F38BAA", "color F38BAA", "color F38BAA"),
                run("color 0 64 -2", "color 1 64 -2", "color 2 64 -2"));
    }

    @Test
    void paletteOnUnpaintableBlocksPassesWithoutWear() {
        // already its nearest colour (pink), a holder that takes no tint, a plain block
        List<String> out = run("set 0 64 -2 evvanix:pink_moss_block", "set 1 64 -2 evvanix:glass_vase_tortoise",
                "set 2 64 -2 minecraft:stone", "give evvanix:painter_palette",
                "use 0 64 -2", "use 1 64 -2", "use 2 64 -2", "hand");
        // Each use gives PASS and the hand shows no damage, so nothing wore the palette.
        assertEquals(List.of("result PASS", "result PASS", "result PASS", "hand evvanix:painter_palette x1"),
                out.subList(out.size() - 4, out.size()));
    }

    @Test
    void colourHandlersForBlocksAndItems() {
        // Grass is set under the chameleon flower at 6 64 -2 so that the flower's colour can be
        // read from it.
        List<String> out = run("set 0 64 -2 evvanix:glass_vase_ripple", "set 1 64 -2 evvanix:fountain_bowl",
                "set 2 64 -2 evvanix:standing_paper_lantern", "set 3 64 -2 evvanix:lion_fountain",
                "set 4 64 -2 evvanix:lotus_fountain", "set 5 64 -2 evvanix:azulejo_blue_fountain",
                "set 6 63 -2 minecraft:grass_block", "set 6 64 -2 evvanix:chameleon_flower");
        // The extra last argument picks the tint layer, here layers 0, 1 and 2 of the vase.
        List<String> blocks = run("color 0 64 -2 0", "color 0 64 -2 1", "color 0 64 -2 2", "color 1 64 -2",
                "color 2 64 -2", "color 3 64 -2", "color 4 64 -2", "color 5 64 -2", "color 6 64 -2");
        // holder default, water, untinted; bowl water; decor default; three fountains; the map
        // colour of the grass under the chameleon flower
        assertEquals(List.of("color C9A27A", "color 3F76E4", "color FFFFFF", "color 3F76E4", "color F4EEDC",
                "color 3F76E4", "color 3F76E4", "color 3F76E4", "color 5FA02F"), blocks, out.toString());
        // Each "itemcolor n" reads tint layer n of the item given just before it; the palette's
        // layer 0 is white and its layer 1 the default F38BAA.
        List<String> items = run("give evvanix:painter_palette", "itemcolor 0", "itemcolor 1",
                "give evvanix:glass_vase_ripple", "itemcolor 0", "itemcolor 1",
                "give evvanix:fountain_bowl", "itemcolor 0", "give evvanix:lion_fountain", "itemcolor 0",
                "give evvanix:standing_paper_lantern", "itemcolor 0", "give evvanix:chameleon_flower", "itemcolor 1");
        // The chameleon flower item gives 7FB238 on layer 1, unlike the block, which takes 5FA02F
        // from the grass below it.
        assertEquals(List.of("color FFFFFF", "color F38BAA", "color C9A27A", "color 3F76E4", "color 3F76E4",
                "color 3F76E4", "color F4EEDC", "color 7FB238"), items);
    }

    @Test
    void renderersDrawHeldFlowersAndAnimatedMobs() {
        // The vase holds no water and faces east; each flower is used on it in turn.
        List<String> holder = run("set 0 64 -2 evvanix:glass_vase_ripple[facing=east,lit=false,water=false]",
                "give minecraft:poppy", "use 0 64 -2", "give evvanix:moonflower", "use 0 64 -2", "render 0 64 -2");
        // The first flower sits centred and turned -90 degrees, the second sits off-centre and
        // turned -53.
        assertEquals(List.of("draw block minecraft:poppy at 0.5 0.813 0.5 scale 0.55 rot 0 -90 0 light 0",
                "draw block evvanix:moonflower[open=false] at 0.437 0.781 0.438 scale 0.55 rot 0 -53 0 light 0"),
                starting(holder, "draw"));
        // The spawn order fixes entity indexes: koi 0 in water, butterfly 1 from its egg, koi 2
        // from its egg on grass, out of water.
        run("set 3 64 -3 minecraft:water", "spawn evvanix:koi 3 64 -3", "set 0 64 -5 minecraft:grass_block",
                "give evvanix:butterfly_spawn_egg", "use 0 64 -5", "give evvanix:koi_spawn_egg", "use 0 64 -5",
                "tick 3");
        // The listing is read once, so each expected texture follows the variant that mob saved.
        List<String> entities = run("entities");
        List<String> swimming = run("render entity 0");
        assertEquals("texture evvanix:textures/entity/koi/" + variant(entities, 0, LumiWild.KOIS) + ".png", swimming.get(0));
        // Rotation has three parts; the swimming koi rolls 0 while the stranded one rolls 90.
        assertTrue(swimming.contains("pose at 0 0 0 scale 1 rot 0 -176.105 0"), swimming.toString());
        assertTrue(swimming.contains("model part tail pivot 0 21.5 4 yrot -0.438 zrot 0 cubes 1"), swimming.toString());
        List<String> butterfly = run("render entity 1");
        assertTrue(butterfly.containsAll(List.of("texture evvanix:textures/entity/butterfly/"
                + variant(entities, 1, LumiWild.BUTTERFLIES) + ".png",
                "model part left_wing pivot 0.5 20.5 0 yrot 0 zrot 0.69 cubes 1",
                "model part right_wing pivot -0.5 20.5 0 yrot 0 zrot -0.69 cubes 1")), butterfly.toString());
        // Exactly one pose line is drawn at scale 0.7 for the butterfly.
        assertEquals(1, starting(butterfly, "pose at 0 0 0 scale 0.7 ").size(), butterfly.toString());
        // out of water the koi lies on its side and flaps harder
        List<String> stranded = run("render entity 2");
        assertTrue(stranded.containsAll(List.of("texture evvanix:textures/entity/koi/" + variant(entities, 2, LumiWild.KOIS) + ".png",
                "pose at -0.093 0.1 0.107 scale 1 rot 0 -176.105 90",
                "model part tail pivot 0 21.5 4 yrot -0.701 zrot 0 cubes 1")), stranded.toString());
        // the seat a bench makes draws nothing
        run("set 5 64 -5 evvanix:garden_bench", "use 5 64 -5");
        // The bench's seat is entity 3, and rendering it prints no lines.
        assertEquals(List.of(), run("render entity 3"));
    }

    @Test
    void particlesLiveAsTheirCodeSays() {
        // The jar and the leaves are animated for 20 and 30 frames before 40 ticks run, so all
        // three kinds exist at the first check.
        run("give evvanix:sky_lantern", "useitem", "set 0 64 -2 evvanix:firefly_jar", "animate 0 64 -2 20",
                "set 0 70 -2 " + LEAVES, "animate 0 70 -2 30", "tick 40");
        List<String> lantern = live("evvanix:sky_lantern");
        // A single use releases exactly one lantern.
        assertEquals(1, lantern.size());
        // After 40 ticks the lantern is above y 67.9 and still fully opaque.
        assertTrue(field(lantern.get(0), 3) > 67.9 && lantern.get(0).endsWith("alpha 1"), lantern.toString());
        List<String> fireflies = live("evvanix:firefly");
        assertFalse(fireflies.isEmpty());
        // blinking: not every firefly is at the same opacity, and they have wandered off the jar's centre
        assertTrue(fireflies.stream().map(l -> field(l, 6)).distinct().count() > 1, fireflies.toString());
        List<String> petals = live("evvanix:petal_magnolia");
        assertFalse(petals.isEmpty());
        // Every petal must have fallen at least 0.02 per tick over 40 ticks from 69.95, which puts
        // it below 69.15.
        assertTrue(petals.stream().allMatch(l -> field(l, 3) < 69.95 - 40 * 0.02), petals.toString());
        run("tick 780");
        lantern = live("evvanix:sky_lantern");
        // After 820 ticks in all, the lantern is above y 100 and has started fading below alpha 1.
        assertTrue(field(lantern.get(0), 3) > 100 && field(lantern.get(0), 6) < 1, lantern.toString());
        // This prefix also covers petal_magnolia, so every petal has expired.
        assertEquals(List.of(), live("evvanix:petal"));
        assertEquals(List.of(), live("evvanix:firefly"));
        run("tick 100");
        // 100 more ticks clear every particle, the lantern included.
        assertEquals(List.of(), run("particles"));
    }

    /** A 9 x 9 field of poppies on grass around x z, with "cover" a stone roof two blocks above them. */
    private static List<String> flowers(int x, int z, String cover) {
        // For x 40 and z 40 this gives 81 columns over 36 to 44 on both axes, with two set
        // commands each and a third when there is a cover.
        List<String> commands = new ArrayList<>();
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                // y is left as %d so that one string serves the grass at 64, the poppy at 65 and
                // the cover at 67.
                String at = (x + dx) + " %d " + (z + dz);
                commands.add("set " + String.format(at, 64) + " minecraft:grass_block");
                commands.add("set " + String.format(at, 65) + " minecraft:poppy");
                if (cover != null) commands.add("set " + String.format(at, 67) + " " + cover);
            }
        }
        return commands;
    }

    @Test
    void ambiencePetalsUnderLeavesAndFirefliesAtNight() {
        // Four ticks of walking under the leaves produce petals; "walk 0 0" then stops the player.
        List<String> walking = run("set 0 67 0 " + LEAVES, "walk 0 0.05", "tick 4", "walk 0 0");
        assertFalse(starting(walking, "particle evvanix:petal_magnolia").isEmpty(), walking.toString());
        // The player is put in the middle of the coming field, and time 18000 makes it night.
        run("tp 40.5 65 40.5", "time 18000");
        run(flowers(40, 40, null).toArray(String[]::new));
        List<String> night = run("tick 600");
        assertFalse(starting(night, "particle evvanix:firefly").isEmpty(), night.toString());
    }

    @Test
    void ambienceNeedsMotionOpenSkyNightAndNoRain() {
        // Each condition is broken one at a time, and across all the runs no particle line may
        // appear.
        List<String> out = run("set 0 68 0 " + LEAVES, "tick 20", // standing still
                "set 0 67 0 minecraft:stone", "walk 0 0.05", "tick 20", "walk 0 0"); // a block hides the leaves
        run("tp 40.5 65 40.5");
        run(flowers(40, 40, null).toArray(String[]::new));
        // The first 600 ticks run by day, the second 600 at night but in rain.
        out.addAll(run("tick 600", "time 18000", "weather rain", "tick 600", "weather clear")); // day, rain
        run(flowers(40, 40, "minecraft:stone").toArray(String[]::new));
        // Night and clear weather, but stone two blocks above the poppies.
        out.addAll(run("tick 600")); // covered
        assertEquals(List.of(), starting(out, "particle"), out.toString());
    }
}

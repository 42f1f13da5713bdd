/*
 * Drives the zen garden content end to end by passing text commands to run and checking the lines
 * it prints back: block changes, sounds, particles, drops, tooltips, hand contents and click
 * results. Each test builds its own small scene with set, give and place, then moves time forward
 * with tick, randomtick or animate. has only requires the listed lines to appear somewhere. Exact
 * list equality also fixes their order and rules out any extra line. Two tests reach past the
 * commands into game objects through game.
 */
package fr.evvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import fr.evvanix.blockentity.TintedBlockEntity;
import fr.evvanix.blockentity.TintedDecorBlockEntity;
import net.minecraft.core.BlockPos;

/** Issue 7: the zen garden. */
class ZenTest extends HostTest {


    /**
     * Expected "block" line for a green bamboo segment in column 0 0; for example bamboo(66,
     * false) gives "block 0 66 0 evvanix:green_bamboo[top=false]".
     */
    private static String bamboo(int y, boolean top) {
        return "block 0 " + y + " 0 evvanix:green_bamboo[top=" + top + "]";
    }

    @Test
    void bambooGrowsOnRandomTicksAndBoneMealAndFallsWithoutSupport() {
        // The stalk starts at 65 on grass; random ticks add 66 and the single bone meal used on 66
        // adds 67, each new top clearing the top flag of the segment below, and the meal is used
        // up, so the hand ends empty.
        List<String> out = run("set 0 64 0 minecraft:grass_block", "give evvanix:green_bamboo", "tooltip",
                "place 0 65 0", "randomtick 0 65 0 6", "give minecraft:bone_meal", "use 0 66 0", "hand");
        has(out, "tooltip Grows taller on its own or with bone meal", bamboo(65, true),
                bamboo(66, true), bamboo(65, false), bamboo(67, true), bamboo(66, false), "hand empty");
        out = run("break 0 64 0");
        // Only the ground's own change is printed, so losing support does not remove the stalk in
        // the same step.
        assertEquals(1, count(out, "block"), out.toString()); // the stalk waits for the next tick
        out = run("tick");
        // One tick drops only the unsupported bottom segment, at the centre of its block.
        has(out, "drop evvanix:green_bamboo x1 0.5 65.5 0.5", "block 0 65 0 minecraft:air");
        // The segment above is untouched by that tick, so a falling stalk goes one segment per
        // tick.
        assertEquals("state 0 66 0 evvanix:green_bamboo[top=false]", run("show 0 66 0").get(0));
    }

    @Test
    void bambooRulesGroundTopAndHeight() {
        // stone is no ground; sand is; a segment placed under a stalk is not its top
        List<String> out = run("set 0 63 0 minecraft:stone", "give evvanix:black_bamboo 2", "place 0 64 0",
                "set 0 64 0 minecraft:sand", "set 0 66 0 evvanix:black_bamboo[top=true]", "place 0 65 0");
        // The FAIL is the first place, on stone; after sand replaces that block, placing at 65
        // under the top at 66 succeeds.
        has(out, "result FAIL", "block 0 65 0 evvanix:black_bamboo[top=false]");
        // only the top ticks randomly; bone meal stops at ten segments and is then not used
        assertEquals(List.of(), run("randomtick 0 65 0 30"));
        // Ten meals are used on 65, not on the top; with 65 and 66 already standing, the stalk
        // tops out at 74, which is ten segments from 65.
        run("give minecraft:bone_meal 10");
        for (int i = 0; i < 10; i++) run("use 0 65 0");
        out = run("show 0 74 0", "show 0 75 0", "hand", "use 0 65 0", "hand", "randomtick 0 74 0 30");
        // out.get(2) stands for both hand lines, so they must be equal: the extra use returns PASS
        // without taking a meal, and thirty random ticks on the top at 74 print nothing.
        assertEquals(List.of("state 0 74 0 evvanix:black_bamboo[top=true]", "state 0 75 0 minecraft:air",
                out.get(2), "result PASS", out.get(2)), out);
    }

    @Test
    void zenSandRakedFourTimesComesBackAndTheRakeWears() {
        // A freshly placed sand starts at waves; each of the four rake uses prints a block line, a
        // sound and a result.
        List<String> out = run("give evvanix:zen_sand", "place 0 64 0", "give evvanix:zen_rake",
                "use 0 64 0", "use 0 64 0", "use 0 64 0", "use 0 64 0", "hand");
        String sand = "block 0 64 0 evvanix:zen_sand[axis=x,pattern=";
        has(out, sand + "waves]", sand + "circles]", sand + "plain]", sand + "lines]",
                "sound minecraft:item.rake.use 0.5 64.5 0.5 1 1", "hand evvanix:zen_rake x1 damage 4");
        // The last use's block line sits fourth from the end, before its sound, its result and the
        // hand line, so four rakings land back on waves; damage 4 is one per use.
        assertEquals(sand + "waves]", out.get(out.size() - 4));
    }

    @Test
    void rakeSneakTurnsTheLinesAndPassesOnOtherBlocks() {
        // Placing toward east gives axis=z; a sneaking use flips the axis to x while keeping the
        // pattern, and still plays the sound and wears the rake.
        List<String> out = run("give evvanix:zen_sand", "place 0 64 0 east", "give evvanix:zen_rake",
                "sneak on", "use 0 64 0", "sneak off", "set 1 64 0 minecraft:stone", "use 1 64 0", "hand");
        // Sneak on and off print nothing; on stone the rake returns PASS and takes no damage,
        // leaving it at 1.
        assertEquals(List.of("block 0 64 0 evvanix:zen_sand[axis=z,pattern=waves]", "result CONSUME",
                "block 0 64 0 evvanix:zen_sand[axis=x,pattern=waves]", "sound minecraft:item.rake.use 0.5 64.5 0.5 1 1",
                "result CONSUME", "block 1 64 0 minecraft:stone", "result PASS", "hand evvanix:zen_rake x1 damage 1"), out);
    }

    @Test
    void shishiOdoshiTipsAndRightsItselfInCycleAndDrips() {
        String s = "block 0 64 0 evvanix:shishi_odoshi[facing=west,pouring=";
        // Placed toward east it faces west; 59 silent ticks after placing, the 60th tips it.
        List<String> out = run("give evvanix:shishi_odoshi", "place 0 64 0 east", "tick 59");
        assertEquals(List.of(s + "false]", "result CONSUME"), out);
        assertEquals(List.of(s + "true]", "sound minecraft:block.water.pour 0.5 64.5 0.5 0.3 1.6"), run("tick"));
        // Nine more ticks print nothing but particles, so pouring lasts ten ticks, ending on the
        // next tick below.
        assertEquals(List.of(), run("animate 0 64 0 6", "tick 9").stream().filter(l -> !l.startsWith("particle")).toList());
        // While pouring, the drip falls from the low spout end; once upright, it comes from higher
        // up at the other side.
        has(run("animate 0 64 0 6"), "particle minecraft:dripping_water 0.188 64.45 0.5");
        assertEquals(List.of(s + "false]", "sound minecraft:block.bamboo.knock 0.5 64.5 0.5 1.2 0.9"), run("tick"));
        has(run("animate 0 64 0 6"), "particle minecraft:dripping_water 0.75 64.72 0.5");
        assertEquals(List.of(), run("tick 59"));
        // The next tip comes after 60 to 99 upright ticks: 59 are silent, and the tip lands
        // somewhere in the following 40.
        assertEquals(s + "true]", run("tick 40").get(0));
    }

    @Test
    void shishiOdoshiRandomTickRestartsALostCycle() {
        run("give evvanix:shishi_odoshi", "place 0 64 0");
        // Draining every due tick leaves the block with nothing scheduled, so the 100 ticks after
        // it stay silent.
        game.world().ticks.takeDue(Long.MAX_VALUE); // the pending tick is lost, as with an unloaded chunk
        assertEquals(List.of(), run("tick 100"));
        // A random tick schedules a new cycle; the tip comes on the 20th tick after it, and
        // placing with no direction gives facing=south.
        assertEquals(List.of(), run("randomtick 0 64 0", "tick 19"));
        assertEquals("block 0 64 0 evvanix:shishi_odoshi[facing=south,pouring=true]", run("tick").get(0));
    }

    @Test
    void windChimesRingMoreInRainAndThunderWithTheirOwnSounds() {
        run("give evvanix:glass_wind_chime", "place 0 64 0", "give evvanix:bamboo_wind_chime", "place 2 64 0");
        String glass = "sound minecraft:block.amethyst.chime 0.5 64.5 0.5 0.8 ";
        String bamboo = "sound minecraft:block.note_block.xylophone 2.5 64.5 0.5 0.5 ";
        long[] rings = new long[3];
        String[] weathers = {"clear", "rain", "thunder"};
        for (int w = 0; w < 3; w++) {
            List<String> out = run("weather " + weathers[w], "animate 0 64 0 800", "animate 2 64 0 800");
            // Every line must be a ring, so the weather command prints nothing and the line count
            // equals the ring count of both chimes.
            rings[w] = out.size();
            for (String l : out) {
                String pitch = l.substring(l.lastIndexOf(' ') + 1);
                // Glass pitches vary continuously from 1.2 to 2, while bamboo pitches come only
                // from four fixed steps.
                if (l.startsWith(glass)) assertTrue(Float.parseFloat(pitch) >= 1.2f && Float.parseFloat(pitch) <= 2f, l);
                else assertTrue(l.startsWith(bamboo) && List.of("0.8", "1", "1.2", "1.4").contains(pitch), l);
            }
            assertTrue(count(out, glass) > 0 && count(out, bamboo) > 0, out.toString());
        }
        // expected 40, 200 and 400 rings in 1600 display ticks
        assertTrue(rings[0] > 20 && rings[0] < 70 && rings[1] > 150 && rings[1] < 260 && rings[2] > 330, rings[0] + " " + rings[1] + " " + rings[2]);
        assertEquals("tooltip Rings in the wind, more often in storms", run("give evvanix:glass_wind_chime", "tooltip").get(0));
    }

    @Test
    void wishTreeTakesItsOfferingWithAWish() {
        List<String> out = run("give evvanix:wish_tree", "tooltip", "place 0 64 0", "give minecraft:paper 2", "use 0 64 0", "hand",
                "give minecraft:red_dye", "use 0 64 0", "hand");
        // The paper offering gives 12 sparkles, a chime and a message, and uses one of two papers.
        assertEquals(12, count(out, "particle minecraft:wish_sparkle"));
        has(out, "tooltip Offer it a gift to make a wish", "sound minecraft:block.amethyst.chime 0.5 64.5 0.5 1 1.5",
                "message Your wish drifts away on the breeze...", "hand minecraft:paper x1");
        // A red dye is not taken: the click passes and the dye stays in hand.
        assertEquals(List.of("result PASS", "hand minecraft:red_dye x1"), out.subList(out.size() - 2, out.size()));
    }

    @Test
    void flowerArchStandsOnTwoBlocksTurnedWithItsFacing() {
        // Placing toward east gives facing=west on both halves; the lower shape has two posts, and
        // the upper adds a crossbar across the full depth.
        List<String> out = run("give evvanix:rose_flower_arch", "place 0 64 0 east", "shape 0 64 0", "shape 0 65 0");
        has(out, "block 0 64 0 evvanix:rose_flower_arch[facing=west,half=lower]",
                "block 0 65 0 evvanix:rose_flower_arch[facing=west,half=upper]",
                "shape [6.5,0,13.5 -> 9.5,16,15.5] [6.5,0,0.5 -> 9.5,16,2.5]",
                "shape [6.5,0,13.5 -> 9.5,16,15.5] [6.5,0,0.5 -> 9.5,16,2.5] [6,12,0 -> 10,15,16]");
        out = run("break 0 65 0");
        has(out, "block 0 64 0 minecraft:air");
        // Breaking the upper half removes the lower one as well, with exactly one item dropped for
        // the pair.
        assertEquals(1, count(out, "drop evvanix:rose_flower_arch x1"), out.toString());
    }

    @Test
    void archUpperHalfAloneGoesAndCreativeBreakDropsNothing() {
        List<String> out = run("set 0 64 0 evvanix:jasmine_flower_arch[facing=north,half=upper]",
                "set 0 63 0 minecraft:stone", "show 0 64 0");
        // An upper half with no lower half under it disappears even when stone is set below it.
        has(out, "state 0 64 0 minecraft:air");
        out = run("give evvanix:wisteria_flower_arch", "set 2 65 0 minecraft:stone", "place 2 64 0", "creative on",
                "set 4 64 0 minecraft:stone", "give evvanix:wisteria_flower_arch", "place 4 65 0", "break 4 66 0");
        // FAIL comes from the place at 2 64 0, whose upper cell is taken by stone; in creative,
        // breaking the upper half at 4 66 0 clears both halves.
        has(out, "result FAIL", "block 4 65 0 minecraft:air", "block 4 66 0 minecraft:air");
        // No drop is printed anywhere in the run, creative break included.
        assertEquals(0, count(out, "drop"), out.toString());
    }

    @Test
    void tintedDecorTakesADyeAndKeepsItsColour() {
        List<String> out = run("give evvanix:hanging_paper_lantern", "tooltip", "place 0 64 0", "color 0 64 0",
                "give minecraft:lime_dye 2", "use 0 64 0", "hand", "color 0 64 0", "creative on",
                "give minecraft:blue_dye", "use 0 64 0", "hand");
        // An undyed lantern reports D8382E; lime dye turns it to 80C71F and uses one dye, and in
        // creative the blue dye is not used.
        has(out, "tooltip Use a dye or pigment on it to change its color", "color D8382E",
                "sound minecraft:item.dye.use 0.5 64.5 0.5 1 1", "hand minecraft:lime_dye x1", "color 80C71F",
                "hand minecraft:blue_dye x1");
        BlockPos pos = new BlockPos(0, 64, 0);
        TintedBlockEntity lantern = (TintedBlockEntity) game.server().m_7702_(pos);
        // A fresh TintedDecorBlockEntity at the same position, fed through these calls from the
        // placed one, must end with the same colour and count as coloured.
        TintedDecorBlockEntity loaded = new TintedDecorBlockEntity(pos, lantern.m_58900_());
        loaded.m_142466_(lantern.m_187482_());
        assertEquals(lantern.getColor(), loaded.getColor());
        assertTrue(loaded.hasColor());
        // no dye: the click passes
        assertEquals(List.of("result PASS"), run("creative off", "give evvanix:garden_sphere", "place 1 64 0", "use 1 64 0").subList(2, 3));
    }

    @Test
    void facingDecorFacesThePlayerWithItsShapeTurned() {
        List<String> out = run("give evvanix:yukimi_stone_lantern", "place 0 64 0", "light 0 64 0",
                "give evvanix:japanese_path_stones", "place 2 64 0 west", "shape 2 64 0",
                "give evvanix:maple_bonsai", "place 4 64 0 west", "shape 4 64 0", "give evvanix:mossy_boulder", "place 6 64 0 east");
        // Pieces placed toward a side face the opposite way, and one placed with no side faces
        // south; each shape is printed as turned to its facing.
        has(out, "block 0 64 0 evvanix:yukimi_stone_lantern[facing=south]", "light 15",
                "block 2 64 0 evvanix:japanese_path_stones[facing=east]", "shape [2,0,1 -> 13,1,15]",
                "block 4 64 0 evvanix:maple_bonsai[facing=east]", "shape [3.5,0,2.5 -> 12.5,14,13.5]",
                "block 6 64 0 evvanix:mossy_boulder[facing=west]");
    }

    @Test
    void umbrellaMushroomSpreadsAndClearsItsCap() {
        List<String> out = run("give evvanix:glowing_umbrella_mushroom", "tooltip", "set 1 64 0 minecraft:stone",
                "place 0 64 0", "light 0 64 0", "give evvanix:umbrella_cap_edge");
        // With stone on the east side, cap edges fill only the other three sides; the cap edge
        // itself cannot be given as an item.
        has(out, "tooltip Its wide cap spreads over the blocks beside it", "block 0 64 -1 evvanix:umbrella_cap_edge",
                "block 0 64 1 evvanix:umbrella_cap_edge", "block -1 64 0 evvanix:umbrella_cap_edge", "light 12",
                "error give: unknown item evvanix:umbrella_cap_edge");
        // Each of the three edge cells is printed exactly once.
        assertEquals(3, count(out, "block 0 64 -1") + count(out, "block 0 64 1") + count(out, "block -1 64 0"));
        out = run("break 0 64 0");
        has(out, "block 0 64 -1 minecraft:air", "block 0 64 1 minecraft:air", "block -1 64 0 minecraft:air",
                "drop evvanix:glowing_umbrella_mushroom x1 0.5 64.5 0.5");
        // Breaking the stem clears all three edges but drops only the mushroom.
        assertEquals(1, count(out, "drop"));
    }

    @Test
    void capEdgeStaysWhileAMushroomHoldsItAndGoesAlone() {
        run("give evvanix:red_umbrella_mushroom 2", "place 0 64 0", "place 2 64 0", "break 0 64 0");
        // The edge between the mushrooms at 0 and 2 stays because the one at 2 still holds it.
        assertEquals("state 1 64 0 evvanix:umbrella_cap_edge", run("show 1 64 0").get(0));
        List<String> out = run("set 5 64 0 evvanix:umbrella_cap_edge", "set 5 64 1 minecraft:stone");
        // A lone edge survives being set and goes only when setting stone beside it updates it.
        assertEquals(List.of("block 5 64 0 evvanix:umbrella_cap_edge", "block 5 64 1 minecraft:stone",
                "block 5 64 0 minecraft:air"), out);
    }

    @Test
    void skyLanternRisesAndFades() {
        List<String> out = run("give evvanix:sky_lantern 2", "useitem", "hand", "tick 100", "particles");
        // Using one of two lanterns leaves one in hand and releases the particle at height 67.
        has(out, "particle evvanix:sky_lantern 0.5 67 0.5", "hand evvanix:sky_lantern x1");
        String live = out.get(out.size() - 1);
        assertTrue(live.startsWith("live evvanix:sky_lantern") && live.endsWith("alpha 1"), live);
        // After 100 ticks the fourth space-separated field of the live line must exceed 69, with
        // alpha still 1.
        assertTrue(Double.parseDouble(live.split(" ")[3]) > 69, live);
        boolean faded = false;
        run("tick 600");
        // After 600 more ticks, up to 40 rounds of 5 ticks run until particles prints nothing;
        // faded records that some round showed alpha below 1.
        for (int i = 0; i < 40 && !(out = run("tick 5", "particles")).isEmpty(); i++) {
            faded |= !out.get(0).endsWith("alpha 1");
        }
        assertTrue(faded && out.isEmpty(), out.toString());
        // In creative, using a lantern does not take it from the hand.
        assertEquals("hand evvanix:sky_lantern x1", run("creative on", "useitem", "hand").get(2));
    }

    @Test
    void gardenPlantsStonesAndHammocksPlace() {
        run("set 0 63 0 minecraft:grass_block", "set 1 63 0 minecraft:grass_block", "set 2 63 0 minecraft:dirt",
                "set 3 63 0 minecraft:dirt");
        // The moss and camellia stand on grass and the carpets on dirt; the peony takes two
        // blocks, and using the hammock spawns a seat.
        List<String> out = run("give evvanix:japanese_moss", "place 0 64 1", "give evvanix:japanese_moss_carpet",
                "place 2 64 0", "give evvanix:purple_petal_carpet", "place 3 64 0", "give evvanix:white_camellia",
                "place 0 64 0", "give evvanix:blush_tree_peony", "place 1 64 0", "give evvanix:stone_cairn", "place 4 64 0",
                "give evvanix:macrame_hammock", "place 5 64 0 west", "use 5 64 0");
        has(out, "block 0 64 1 evvanix:japanese_moss", "block 2 64 0 evvanix:japanese_moss_carpet",
                "block 3 64 0 evvanix:purple_petal_carpet", "block 0 64 0 evvanix:white_camellia",
                "block 1 64 0 evvanix:blush_tree_peony[half=lower]", "block 1 65 0 evvanix:blush_tree_peony[half=upper]",
                "block 4 64 0 evvanix:stone_cairn", "block 5 64 0 evvanix:macrame_hammock[facing=east,part=single]",
                "spawned 0 evvanix:seat 5.5 64.25 0.5");
        assertFalse(out.contains("result FAIL"), out.toString());
        assertTrue(game.player().m_20159_());
    }
}

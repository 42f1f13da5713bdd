/*
 * Exercises the mod's flowers and plants through text commands sent to the inherited host runner,
 * then checks the output lines it returns. Most tests lay a grass floor at y 63 and put plants at
 * y 64. They drive the world with commands such as give, place, time, weather, tick and
 * randomtick, then match lines like "block x y z state", "particle ...", "sound ...", "drop ..."
 * and "result ...". Commands in one run call execute in order. World state carries over between
 * run calls within a test, so each later assertion relies on the setup before it.
 */
package fr.evvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Issue 4: flowers and plants, played through the host runner. */
class PlantsTest extends HostTest {

    /** Sets a flat floor of that block, x and z from -r to r, at y 63. */
    private void floor(String block, int r) {
        // Collects one set command per column, (2r+1) squared in all: r = 1 gives the nine blocks
        // from -1 to 1, and r = 0 gives the single block at 0 63 0.
        List<String> cmds = new ArrayList<>();
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) cmds.add("set " + x + " 63 " + z + " " + block);
        // Sends the whole floor as one batch and discards its output, so the floor's own block
        // lines never reach a test's assertions.
        run(cmds.toArray(String[]::new));
    }

    @Test
    void moonflowerAndGlowGrassFollowTheNight() {
        // Night is set before placing, so both plants report their night state on placement;
        // switching to time 1000 and random-ticking each one flips it back to the day state.
        floor("minecraft:grass_block", 1);
        List<String> out = run("time 18000", "give evvanix:moonflower", "place 0 64 0",
                "give evvanix:white_glow_grass", "place 1 64 0",
                "time 1000", "randomtick 0 64 0", "randomtick 1 64 0");
        has(out, "block 0 64 0 evvanix:moonflower[open=true]", "block 1 64 0 evvanix:white_glow_grass[lit=true]",
                "block 0 64 0 evvanix:moonflower[open=false]", "block 1 64 0 evvanix:white_glow_grass[lit=false]");
    }

    @Test
    void fireflyFlowerGlowsAtNightAndDandelionSeedsFly() {
        floor("minecraft:grass_block", 1);
        run("give evvanix:firefly_flower", "place 0 64 0", "give evvanix:flying_dandelion", "place 1 64 0");
        // Before any night time is set, thirty animate steps on the firefly flower give no
        // particle line at all.
        assertEquals(0, count(run("animate 0 64 0 30"), "particle"));
        // The id ends with a space so a longer particle id starting with the same text is not
        // counted.
        assertTrue(count(run("time 18000", "animate 0 64 0 30"), "particle minecraft:glow ") > 0);
        List<String> seeds = run("animate 1 64 0 48");
        // The flying dandelion must show seeds while staying sparse: fewer than 12 particle lines
        // of any kind over 48 animate steps.
        assertTrue(count(seeds, "particle minecraft:dandelion_seed") > 0 && count(seeds, "particle") < 12, seeds.toString());
        // Breaking the flower releases a fixed burst of exactly 16 seed particles.
        assertEquals(16, count(run("break 1 64 0"), "particle minecraft:dandelion_seed"));
    }

    @Test
    void boneMealDropsOneMoreSmallFlower() {
        floor("minecraft:grass_block", 1);
        run("give evvanix:rubine_rose", "place 0 64 0", "give evvanix:red_camellia", "place 1 64 0",
                "give evvanix:sun_tulip", "place -1 64 0");
        // Four bone meal cover four uses: two on the rose, then one each on the camellia and the
        // tulip. The last use empties the hand.
        List<String> out = run("give minecraft:bone_meal 4", "use 0 64 0", "use 0 64 0", "use 1 64 0", "use -1 64 0", "hand");
        // Each use drops exactly one copy of the flower at the block centre plus 0.5 on y; for x =
        // -1 that gives -0.5. The give command adds no line of its own, so the list starts with
        // the first drop.
        assertEquals(List.of("drop evvanix:rubine_rose x1 0.5 64.5 0.5", "result CONSUME",
                "drop evvanix:rubine_rose x1 0.5 64.5 0.5", "result CONSUME",
                "drop evvanix:red_camellia x1 1.5 64.5 0.5", "result CONSUME",
                "drop evvanix:sun_tulip x1 -0.5 64.5 0.5", "result CONSUME", "hand empty"), out);
    }

    @Test
    void crystalFlowerSpreadsOnAmethystOnly() {
        // The amethyst floor spans -2 to 2 on x and z, a 5 by 5 area.
        floor("minecraft:amethyst_block", 2);
        List<String> out = run("give evvanix:red_crystal_flower", "place 0 64 0", "randomtick 0 64 0 40");
        // Keeps block changes at any spot other than the parent's own, which are the spread
        // copies.
        List<String> spread = out.stream().filter(l -> l.startsWith("block ") && !l.startsWith("block 0 64 0 ")).toList();
        assertFalse(spread.isEmpty(), out.toString());
        // The pattern allows only x and z from -2 to 2 at y 64, so every copy must sit on the
        // amethyst floor.
        for (String l : spread) assertTrue(l.matches("block -?[0-2] 64 -?[0-2] evvanix:red_crystal_flower"), l);
        // off amethyst, beside an amethyst floor, it never spreads
        run("set 4 63 0 minecraft:stone", "set 4 64 0 evvanix:red_crystal_flower");
        // A hundred random ticks on stone must produce no output line at all.
        assertEquals(List.of(), run("randomtick 4 64 0 100"));
    }

    @Test
    void bellflowerRingsItsColourAndDyeComesFirst() {
        floor("minecraft:grass_block", 0);
        // Using and attacking the flower both ring it. The note particle shows 0.4 above the block
        // centre, and the chime plays with volume 1.5 and the red flower's pitch.
        List<String> out = run("give evvanix:red_bellflowers", "place 0 64 0", "use 0 64 0", "attack 0 64 0");
        has(out, "particle minecraft:note 0.5 64.9 0.5", "sound minecraft:block.amethyst.chime 0.5 64.5 0.5 1.5 1.122");
        // Exactly one chime and one note each for the use and the attack.
        assertEquals(2, count(out, "sound minecraft:block.amethyst.chime"));
        assertEquals(2, count(out, "particle minecraft:note"));
        // With dye in hand, using the flower recolours it to blue and does not ring, so the dye
        // check runs before the ring.
        out = run("give minecraft:blue_dye", "use 0 64 0");
        has(out, "block 0 64 0 evvanix:blue_bellflowers");
        assertEquals(0, count(out, "sound minecraft:block.amethyst.chime"));
    }

    /** Two octaves of notes by colour ordinal, wrapping after the 25th. */
    @Test
    void bellflowerPitchWrapsAfterTwoOctaves() {
        floor("minecraft:grass_block", 0);
        // White sits at 0.5 and brown at 1. Drab dark brown reaches 2, and seal brown wraps back
        // to 0.5, the same pitch as white.
        String[][] cases = {{"white", "0.5"}, {"brown", "1"}, {"drab_dark_brown", "2"}, {"seal_brown", "0.5"}};
        for (String[] c : cases) {
            // Setting the block directly replaces the previous colour at the same spot before each
            // attack.
            List<String> out = run("set 0 64 0 evvanix:" + c[0] + "_bellflowers", "attack 0 64 0");
            has(out, "sound minecraft:block.amethyst.chime 0.5 64.5 0.5 1.5 " + c[1]);
        }
    }

    @Test
    void weatherFlowersFollowSunAndRain() {
        floor("minecraft:grass_block", 1);
        // The 21 ticks let the first scheduled weather check run in clear weather; 120 ticks in
        // rain then give time for both flowers to switch.
        List<String> out = run("give evvanix:sun_tulip", "place 0 64 0", "give evvanix:rain_lily", "place 1 64 0",
                "tick 21", "weather rain", "tick 120");
        has(out, "block 0 64 0 evvanix:sun_tulip[open=true]", "block 1 64 0 evvanix:rain_lily[open=false]",
                "block 0 64 0 evvanix:sun_tulip[open=false]", "block 1 64 0 evvanix:rain_lily[open=true]");
        out = run("weather clear", "time 18000", "tick 120", "time 1000", "tick 120");
        // At night with clear weather, only the rain lily changes and closes, since the tulip is
        // already shut. Back to day, only the tulip opens. The exact list also fixes this order.
        assertEquals(List.of("block 1 64 0 evvanix:rain_lily[open=false]", "block 0 64 0 evvanix:sun_tulip[open=true]"), out);
    }

    /** No rain falls on a covered flower; a random tick restarts a lost check chain. */
    @Test
    void weatherFlowerRulesRoofAndLostChain() {
        floor("minecraft:grass_block", 1);
        // The stone at 0 66 0 roofs the first orchid with one block of air between. The stones at
        // 2 65 0 and 3 65 0 sit directly on the second orchid and the second poppy. Only the poppy
        // at 1 64 0 stands under open sky.
        run("set 0 66 0 minecraft:stone", "give evvanix:storm_orchid 2", "place 0 64 0", "set 2 65 0 minecraft:stone",
                "place 2 64 0", "give evvanix:dawn_poppy 2", "place 1 64 0", "set 3 65 0 minecraft:stone", "place 3 64 0");
        // the roofed and covered rain kinds stay closed, the covered sun kind stays open, the open one closes
        assertEquals(List.of("block 1 64 0 evvanix:dawn_poppy[open=false]"), run("weather rain", "tick 200"));
        // Clear weather reopens the only poppy that closed.
        assertEquals(List.of("block 1 64 0 evvanix:dawn_poppy[open=true]"), run("weather clear", "tick 200"));
        // Takes every scheduled tick due by Long.MAX_VALUE off the world's queue, so no flower
        // check stays queued.
        game.world().ticks.takeDue(Long.MAX_VALUE); // the chain is lost
        // With no check queued, night plus 200 ticks changes nothing.
        assertEquals(List.of(), run("time 18000", "tick 200"));
        // One random tick runs the check again, and at night the poppy closes.
        assertEquals(List.of("block 1 64 0 evvanix:dawn_poppy[open=false]"), run("randomtick 1 64 0"));
        // Day plus 61 ticks reopens it without any random tick, which shows the random tick put
        // the check chain back in place.
        assertEquals(List.of("block 1 64 0 evvanix:dawn_poppy[open=true]"), run("time 1000", "tick 61"));
    }

    @Test
    void floweringLilyOpensByDayOnWater() {
        run("set 0 63 -3 minecraft:water");
        // Aiming at the water block and using the item puts the lily one block up, on the water's
        // surface. It is placed by day, then 220 night ticks close it.
        List<String> out = run("give evvanix:pink_water_lily", "look 0 63 -3", "useitem", "time 18000", "tick 220");
        has(out, "block 0 64 -3 evvanix:pink_water_lily[open=true]", "block 0 64 -3 evvanix:pink_water_lily[open=false]");
        // A single random tick by day is enough to reopen it.
        assertEquals(List.of("block 0 64 -3 evvanix:pink_water_lily[open=true]"), run("time 1000", "randomtick 0 64 -3"));
    }

    @Test
    void musicBoxFlowerPlaysItsMelodyOnce() {
        floor("minecraft:grass_block", 0);
        run("give evvanix:music_box_flower", "place 0 64 0");
        // The first use starts the melody at note 0. The first 7 ticks play two notes, each with a
        // harp sound at volume 0.8 and a note particle.
        List<String> out = run("use 0 64 0", "tick 7");
        has(out, "block 0 64 0 evvanix:music_box_flower[note=0,playing=true]",
                "sound minecraft:block.note_block.harp 0.5 64.5 0.5 0.8 0.707", "particle minecraft:note 0.5 64.9 0.5");
        // Using the flower while it plays only passes and does not restart the tune.
        assertEquals(List.of("result PASS"), run("use 0 64 0"));
        // With the 7 ticks before, 80 ticks in all carry the melody to its end.
        out = run("tick 73");
        // 13 steps, two of them rests: 11 notes in all, two of them played above
        assertEquals(9, count(out, "sound minecraft:block.note_block.harp"));
        assertEquals(9, count(out, "particle minecraft:note"));
        // When the tune ends, the last line resets the note to 0 and clears the playing flag.
        assertEquals("block 0 64 0 evvanix:music_box_flower[note=0,playing=false]", out.get(out.size() - 1));
        // It does not repeat: 20 further ticks are silent.
        assertEquals(List.of(), run("tick 20"));
    }

    @Test
    void plantsStandOnTheirGroundAndGoWithIt() {
        run("set 0 63 0 minecraft:stone", "set 2 63 0 minecraft:grass_block", "set 4 63 0 minecraft:mud",
                "set 6 63 0 minecraft:clay", "set 8 63 0 minecraft:sand", "set 10 63 0 minecraft:dirt");
        // A moonflower is refused on stone, while glow mushrooms take the same stone.
        assertEquals(List.of("result FAIL"), run("give evvanix:moonflower", "place 0 64 0"));
        has(run("give evvanix:red_glow_mushrooms", "place 0 64 0"), "block 0 64 0 evvanix:red_glow_mushrooms");
        has(run("give evvanix:moonflower", "place 2 64 0"), "block 2 64 0 evvanix:moonflower[open=false]");
        // A cattail is tried on mud, clay, sand and dirt (x = 4, 6, 8, 10). Each placement also
        // makes its upper half one block higher.
        for (int x = 4; x <= 10; x += 2) {
            has(run("give evvanix:cattail", "place " + x + " 64 0"), "block " + x + " 65 0 evvanix:cattail[half=upper]");
        }
        // The set emits a block line first. The give emits none, so index 1 is the place result.
        assertEquals(List.of("result FAIL"), run("give evvanix:blue_water_iris", "set 12 63 0 minecraft:stone", "place 12 64 0").subList(1, 2));
        // Removing the ground, or turning grass into stone, breaks the plant above. For the
        // cattail both halves go.
        has(run("set 0 63 0 minecraft:air"), "block 0 64 0 minecraft:air");
        has(run("set 2 63 0 minecraft:stone"), "block 2 64 0 minecraft:air");
        has(run("set 4 63 0 minecraft:stone"), "block 4 64 0 minecraft:air", "block 4 65 0 minecraft:air");
    }

    @Test
    void saplingGrowsIntoItsTree() {
        floor("minecraft:grass_block", 0);
        // Sixty random ticks first move the sapling to stage 1, then grow the tree: logs from 64
        // up to 67 and leaves starting at 68.
        List<String> out = run("give evvanix:magnolia_sapling", "place 0 64 0", "randomtick 0 64 0 60");
        has(out, "block 0 64 0 evvanix:magnolia_sapling[stage=1]", "block 0 64 0 minecraft:oak_log",
                "block 0 67 0 minecraft:oak_log",
                "block 0 68 0 evvanix:magnolia_leaves[distance=7,persistent=false,waterlogged=false]");
    }

    @Test
    void leavesDropTheirPetalsTwoByTwoInACanopy() {
        // A single leaf block with open air below sheds petals.
        List<String> out = run("set 0 70 0 evvanix:crab_apple_leaves", "animate 0 70 0 40");
        assertTrue(count(out, "particle evvanix:petal_crab_apple ") > 0, out.toString());
        // Every particle has fractional x and z of the form 0.something inside the block's column,
        // and y 69.95, just under the block.
        for (String l : out) if (l.startsWith("particle")) assertTrue(l.matches("particle \\S+ 0\\.\\d+ 69\\.95 0\\.\\d+"), l);
        List<String> canopy = new ArrayList<>();
        // Builds a 7 by 3 by 7 canopy around the tested leaves, 146 blocks. It skips 0 69 0 so the
        // space under the centre stays air.
        for (int x = -3; x <= 3; x++) for (int y = 69; y <= 71; y++) for (int z = -3; z <= 3; z++)
            if (x != 0 || y != 69 || z != 0) canopy.add("set " + x + " " + y + " " + z + " evvanix:redbud_leaves");
        run(canopy.toArray(String[]::new));
        out = run("animate 0 70 0 40");
        long petals = count(out, "particle evvanix:petal_redbud ");
        // Inside the canopy every particle is a redbud petal, and the count is even because petals
        // come in pairs.
        assertTrue(petals > 0 && petals % 2 == 0 && petals == count(out, "particle"), out.toString());
        // no air below, no petals
        assertEquals(0, count(run("set 0 69 0 evvanix:redbud_leaves", "animate 0 70 0 40"), "particle"));
    }

    @Test
    void flowerPotTakesModFlowers() {
        run("set 0 64 0 minecraft:flower_pot", "set 1 64 0 minecraft:flower_pot", "set 2 64 0 minecraft:flower_pot");
        // Using a moonflower on an empty pot turns it into the potted moonflower block.
        has(run("give evvanix:moonflower", "use 0 64 0"), "block 0 64 0 evvanix:potted_moonflower");
        // an empty hand takes the plant back
        has(run("use 0 64 0", "hand"), "block 0 64 0 minecraft:flower_pot", "hand evvanix:moonflower x1");
        has(run("give evvanix:cream_rose", "use 1 64 0"), "block 1 64 0 evvanix:potted_cream_rose");
        // a plant the pot does not know leaves it empty
        assertEquals(List.of("result CONSUME"), run("give evvanix:monstera", "use 2 64 0"));
    }

    @Test
    void fruitPotsRipenAndGiveTheirFruit() {
        // Using an unripe fruit plant only passes. Forty random ticks then bring it to age 3.
        List<String> out = run("give evvanix:cacao_tree", "place 0 64 0", "use 0 64 0", "randomtick 0 64 0 40");
        has(out, "result PASS", "block 0 64 0 evvanix:cacao_tree[age=3]");
        // minecraft:air is given before the two harvesting uses.
        out = run("give evvanix:blueberry_bush", "place 1 64 0", "randomtick 1 64 0 40", "give minecraft:air",
                "use 0 64 0", "use 1 64 0");
        // A ripe harvest drops two or three of the fruit at the block centre, and both plants fall
        // back to age 1.
        assertTrue(out.stream().anyMatch(l -> l.matches("drop minecraft:cocoa_beans x[23] 0.5 64.5 0.5")), out.toString());
        assertTrue(out.stream().anyMatch(l -> l.matches("drop evvanix:blueberries x[23] 1.5 64.5 0.5")), out.toString());
        has(out, "block 0 64 0 evvanix:cacao_tree[age=1]", "block 1 64 0 evvanix:blueberry_bush[age=1]");
        // ripe, it ticks no more
        assertEquals(1, run("set 2 64 0 evvanix:coffee_plant[age=3]", "randomtick 2 64 0 40").size());
    }

    @Test
    void housePlantsAndWaterPlantsPlaceAndStay() {
        // Stone at 3 63 0 is ground for the mushrooms; the two water blocks at z -3 take the water
        // plants.
        run("set 3 63 0 minecraft:stone", "set 0 63 -3 minecraft:water", "set 1 63 -3 minecraft:water");
        List<String> out = run("give evvanix:monstera", "place 0 64 0", "give evvanix:polka_dot_plant", "place 1 64 0",
                "give evvanix:clematis", "place 2 64 0", "give evvanix:red_glow_mushrooms", "place 3 64 0",
                "give evvanix:giant_lily_pad", "look 0 63 -3", "useitem", "give evvanix:red_glow_lotus", "look 1 63 -3", "useitem",
                "tick 40");
        has(out, "block 0 64 0 evvanix:monstera", "block 1 64 0 evvanix:polka_dot_plant", "block 2 64 0 evvanix:clematis",
                "block 3 64 0 evvanix:red_glow_mushrooms", "block 0 64 -3 evvanix:giant_lily_pad", "block 1 64 -3 evvanix:red_glow_lotus");
        // After 40 ticks no placed plant has broken into air and the runner reported no errors.
        assertFalse(out.stream().anyMatch(l -> l.endsWith("minecraft:air") || l.startsWith("error")), out.toString());
        // a water plant aimed at dry ground is not placed
        assertEquals(List.of("result PASS"), run("give evvanix:giant_lily_pad", "tp 3.5 65 3.5", "look 3 63 0", "useitem")
                .stream().filter(l -> !l.startsWith("block")).toList());
    }
}

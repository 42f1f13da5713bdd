/*
 * Checks dyeing and hanging through the command runner, comparing printed block, sound, drop, hand
 * and result lines. Every block is given its support first, stone or leaves above and grass or
 * water below, so that it stays in place. A recolour shows up as a new block line with the sibling
 * id and the same properties, and each check compares exactly that line.
 */
package fr.evvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Issue 3: dyes and pigments recolour blocks, vine and wisteria columns, berries, hanging blocks. */
class ColoursTest extends HostTest {
    /**
     * Appended to a colour, so only the colour part of the id changes and the state must carry
     * over unchanged.
     */
    private static final String LANTERN = "_lantern[hanging=true,waterlogged=false]";


    @Test
    void dyeOrPigmentRecoloursABlockKeepingItsState() {
        // The lantern hangs from the stone above it. Of two red dyes one is spent, leaving x1; the
        // single pigment is spent, leaving the hand empty.
        List<String> out = run("set 0 70 0 minecraft:stone", "set 0 69 0 evvanix:white" + LANTERN,
                "give minecraft:red_dye 2", "use 0 69 0", "hand",
                "give evvanix:cosmic_cobalt_pigment", "use 0 69 0", "hand");
        has(out, "block 0 69 0 evvanix:red" + LANTERN, "sound minecraft:item.dye.use 0.5 69.5 0.5 1 1",
                "hand minecraft:red_dye x1", "block 0 69 0 evvanix:cosmic_cobalt" + LANTERN, "hand empty");
        // every other colour family swaps to its own sibling, keeping its properties
        String[] kinds = {"moss_block", "moss_carpet", "flowery_moss", "bouncy_mushroom", "bellflowers",
                "crystal_flower", "glow_grass[lit=true]", "glow_mushrooms", "glow_lotus", "flower_garland", "hanging_pot"};
        List<String> cmds = new ArrayList<>(List.of("give minecraft:lime_dye 64"));
        // Each kind gets its own x column: stone at 80 to hang from, grass or water at 78 to stand
        // on, and the white block at 79 between them.
        for (int x = 0; x < kinds.length; x++) {
            cmds.add("set " + x + " 80 2 minecraft:stone");
            cmds.add("set " + x + " 78 2 minecraft:" + (kinds[x].equals("glow_lotus") ? "water" : "grass_block"));
            cmds.add("set " + x + " 79 2 evvanix:white_" + kinds[x]);
            cmds.add("use " + x + " 79 2");
        }
        cmds.add("hand");
        out = run(cmds.toArray(String[]::new));
        for (int x = 0; x < kinds.length; x++) has(out, "block " + x + " 79 2 evvanix:lime_" + kinds[x]);
        // One dye is spent per block, so 64 - 11 = 53 remain.
        has(out, "hand minecraft:lime_dye x" + (64 - kinds.length));
    }

    @Test
    void noDyeOwnColourOrCreativeSpendNothing() {
        // The first use is with an empty hand, the second with dye of the block's own colour; both
        // PASS and the dye is kept.
        List<String> out = run("set 0 64 0 minecraft:stone", "set 0 65 0 evvanix:red_moss_block",
                "use 0 65 0", "give minecraft:red_dye", "use 0 65 0", "hand");
        assertEquals(List.of("block 0 64 0 minecraft:stone", "block 0 65 0 evvanix:red_moss_block",
                "result PASS", "result PASS", "hand minecraft:red_dye x1"), out);
        // In creative the block is still recoloured, but the dye stays at x1 and the result reads
        // PASS.
        out = run("creative on", "use 0 65 0", "give minecraft:lime_dye", "use 0 65 0", "hand");
        has(out, "result PASS", "block 0 65 0 evvanix:lime_moss_block", "hand minecraft:lime_dye x1");
        // a bellflower that is not dyed rings instead
        out = run("set 1 64 0 minecraft:grass_block", "set 1 65 0 evvanix:lime_bellflowers", "use 1 65 0");
        has(out, "particle minecraft:note 1.5 65.9 0.5", "result CONSUME");
        // Only the set line mentions this block, so ringing left its state as it was.
        assertEquals(1, count(out, "block 1 65 0"));
    }

    @Test
    void oneDyeRecoloursAWholeWisteriaColumn() {
        List<String> out = run("set 0 70 0 minecraft:oak_leaves", "set 0 69 0 evvanix:pink_wisteria_plant",
                "set 0 68 0 evvanix:pink_wisteria_plant", "set 0 67 0 evvanix:pink_wisteria_plant",
                "set 0 66 0 evvanix:pink_wisteria_plant", "set 0 65 0 evvanix:pink_wisteria[age=0]",
                "give minecraft:blue_dye 2", "use 0 67 0", "hand");
        // Clicking the body at 67 recolours the bodies above and below it and the head at 65, all
        // for one dye.
        for (int y = 66; y <= 69; y++) has(out, "block 0 " + y + " 0 evvanix:blue_wisteria_plant");
        has(out, "block 0 65 0 evvanix:blue_wisteria[age=0]", "hand minecraft:blue_dye x1");
        // A whole column gives a single dye sound.
        assertEquals(1, count(out, "sound minecraft:item.dye.use"));
    }

    @Test
    void columnDyeingReachesGlowVinesAndStopsAtSixtyFour() {
        // A body with berries, a body without them and a berried head all take the new colour with
        // their berry states kept.
        List<String> out = run("set 0 70 0 minecraft:stone", "set 0 69 0 evvanix:white_glow_vines_plant[berries=false]",
                "set 0 68 0 evvanix:white_glow_vines_plant[berries=true]",
                "set 0 67 0 evvanix:white_glow_vines[age=3,berries=true]", "give minecraft:cyan_dye", "use 0 67 0");
        has(out, "block 0 67 0 evvanix:cyan_glow_vines[age=3,berries=true]",
                "block 0 68 0 evvanix:cyan_glow_vines_plant[berries=true]",
                "block 0 69 0 evvanix:cyan_glow_vines_plant[berries=false]");
        assertEquals(0, count(out, "drop"), "dyeing goes before picking");
        // 70 body blocks above the clicked head: the cap of 64 is filled upwards first
        List<String> cmds = new ArrayList<>(List.of("set 5 141 0 minecraft:stone"));
        // Seventy bodies fill y 71 to 140 under the stone at 141, with the head at 70.
        for (int y = 140; y > 70; y--) cmds.add("set 5 " + y + " 0 evvanix:red_wisteria_plant");
        cmds.add("set 5 70 0 evvanix:red_wisteria[age=0]");
        cmds.add("give minecraft:black_dye");
        cmds.add("use 5 70 0");
        out = run(cmds.toArray(String[]::new));
        // 72 set lines (stone, 70 bodies, head) plus 64 recolours. The head at 70 and the bodies
        // 71 to 133 make 64 blocks, so 133 is the last one dyed and 134 stays red.
        assertEquals(72 + 64, count(out, "block 5"));
        has(out, "block 5 133 0 evvanix:black_wisteria_plant");
        assertFalse(out.contains("block 5 134 0 evvanix:black_wisteria_plant"));
    }

    @Test
    void berriesArePickedInTheVineColour() {
        // the dye is put away, so the empty hand picks instead of dyeing
        List<String> out = run("set 2 70 0 minecraft:stone", "set 2 69 0 evvanix:pink_glow_vines_plant[berries=true]",
                "set 2 68 0 evvanix:pink_glow_vines[age=3,berries=false]", "give minecraft:red_dye", "give minecraft:air",
                "use 2 69 0", "use 2 69 0", "use 2 68 0", "inventory");
        // The first use picks from the body at 69: the berry id carries the pink colour and the
        // body loses its berries.
        has(out, "drop evvanix:pink_glow_berries x1 2.5 69.5 0.5",
                "block 2 69 0 evvanix:pink_glow_vines_plant[berries=false]", "slot 1 minecraft:red_dye x1");
        // Only one pick sound: the second use finds no berries, and the third is on a head without
        // berries.
        assertEquals(1, count(out, "sound minecraft:block.cave_vines.pick_berries 2.5 69.5 0.5 1 "));
        assertEquals(List.of("result CONSUME", "result PASS", "result PASS"),
                out.stream().filter(l -> l.startsWith("result")).toList());
    }

    @Test
    void vinesAndWisteriaKeepTheirColourAsTheyGrowAndHangUnderLeaves() {
        // Both plants are placed under leaves and grow down over 20 random ticks; breaking the new
        // end at 2 68 0 turns the body above back into a head.
        List<String> out = run("set 0 70 0 minecraft:oak_leaves", "give evvanix:cyan_glow_berries", "place 0 69 0",
                "randomtick 0 69 0 20", "set 2 70 0 minecraft:oak_leaves", "give evvanix:purple_wisteria",
                "place 2 69 0", "randomtick 2 69 0 20", "break 2 68 0");
        has(out, "block 0 69 0 evvanix:cyan_glow_vines[age=0,berries=false]",
                "block 0 69 0 evvanix:cyan_glow_vines_plant[berries=false]",
                "block 2 69 0 evvanix:purple_wisteria[age=0]", "block 2 68 0 evvanix:purple_wisteria[age=1]",
                "block 2 69 0 evvanix:purple_wisteria_plant",
                // the body left as the end turns back into a head of its colour
                "block 2 69 0 evvanix:purple_wisteria[age=0]");
        // Only the prefix is matched because the rest of the grown head's state is not fixed.
        assertTrue(out.stream().anyMatch(l -> l.startsWith("block 0 68 0 evvanix:cyan_glow_vines[age=1,")), out.toString());
        // nothing to hang from: no placement
        out = run("give evvanix:red_wisteria", "place 4 69 0");
        // There is nothing above 4 69 0, so the wisteria cannot be placed.
        assertEquals(List.of("result FAIL"), out);
    }

    @Test
    void hangingBlocksHangStackAndFallWithTheirSupport() {
        // Three garlands stack under the stone at 5 70 0; breaking the stone brings each one down
        // and drops it.
        List<String> out = run("set 5 70 0 minecraft:stone", "give evvanix:red_flower_garland 3",
                "place 5 69 0", "place 5 68 0", "place 5 67 0", "set 7 70 0 minecraft:stone",
                "give evvanix:blue_hanging_pot 2", "place 7 69 0", "place 7 68 0", "place 7 66 0",
                "break 5 70 0", "set 7 70 0 minecraft:air");
        for (int y = 67; y <= 69; y++)
            has(out, "block 5 " + y + " 0 evvanix:red_flower_garland", "block 5 " + y + " 0 minecraft:air",
                    "drop evvanix:red_flower_garland x1 5.5 " + y + ".5 0.5");
        // pots do not stack, and nothing hangs from air
        has(out, "block 7 69 0 evvanix:blue_hanging_pot", "drop evvanix:blue_hanging_pot x1 7.5 69.5 0.5");
        // Two failures: a pot under the pot at 7 69 0, and a pot at 7 66 0 with air above it.
        assertEquals(2, count(out, "result FAIL"));
        // a garland does not carry a pot: families are told apart; leaves give no face to hang from
        out = run("set 9 70 0 evvanix:red_flower_garland", "give evvanix:red_hanging_pot", "place 9 69 0",
                "set 11 70 0 minecraft:oak_leaves", "place 11 69 0", "give evvanix:red_lantern", "place 11 69 0");
        // Three failures: a pot under a garland, a pot under leaves and a lantern under leaves.
        assertEquals(3, count(out, "result FAIL"), out.toString());
    }
}

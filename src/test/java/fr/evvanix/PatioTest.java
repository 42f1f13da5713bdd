/*
 * Checks patio blocks through the command runner's printed lines and, where output cannot show
 * something, by reading the server world and player directly. Flower holders are followed through
 * water, flowers, dye, a save and load round trip and breaking. Benches and seats are followed
 * through joining, riding and removal. Fountains go through toggling, filling, particles and
 * outlines, jar trees through growth and harvest, and tiles through placement.
 */
package fr.evvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import fr.evvanix.blockentity.FlowerHolderBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/** Issue 5: flower holders, benches and seats, wall and lion fountains, fountain pieces, jar trees, tiles. */
class PatioTest extends HostTest {
    /**
     * Left open so each test appends its own lit and water values.
     */
    private static final String VASE = "evvanix:glass_vase_ripple[facing=south,";


    @Test
    void flowerHolderHoldsWaterFlowersAndColourThroughSaveAndBreak() {
        // The order of steps matters: water sets water=true, the star bloom then sets lit=true,
        // the poppy fills the second slot, and the red dye paints last.
        List<String> out = run("give evvanix:glass_vase_ripple", "place 0 64 -2",
                "give minecraft:water_bucket", "use 0 64 -2", "hand",
                "give evvanix:cosmic_cobalt_star_bloom", "use 0 64 -2", "give minecraft:poppy", "use 0 64 -2",
                "give minecraft:red_dye", "use 0 64 -2", "show 0 64 -2");
        // 11546150 is 0xB02E26, the same value read back as an int below; the flowers sit in slots
        // 0 and 1 in the order they were added.
        has(out, "block 0 64 -2 " + VASE + "lit=false,water=true]", "hand minecraft:bucket x1",
                "block 0 64 -2 " + VASE + "lit=true,water=true]", "sound minecraft:item.dye.use 0.5 64.5 -1.5 1 1",
                "data {color:11546150,Items:[{id:\"evvanix:cosmic_cobalt_star_bloom\",Count:1,Slot:0},"
                        + "{id:\"minecraft:poppy\",Count:1,Slot:1}]}");
        BlockPos pos = new BlockPos(0, 64, -2);
        // Reads the block entity from the server world and casts it, which throws if another kind
        // of block entity stands there.
        FlowerHolderBlockEntity holder = (FlowerHolderBlockEntity) game.server().m_7702_(pos);
        CompoundTag saved = holder.m_187482_();
        // A new holder built at the same position and state receives the tag the first one
        // produced, so the checks below cover the saved form rather than the live object.
        FlowerHolderBlockEntity loaded = new FlowerHolderBlockEntity(pos, holder.m_58900_());
        loaded.m_142466_(saved);
        assertEquals(0xB02E26, loaded.getColor());
        assertEquals("evvanix:cosmic_cobalt_star_bloom x1", loaded.getFlower(0).toString());
        assertEquals("minecraft:poppy x1", loaded.getFlower(1).toString());
        // Breaking drops both flowers and the vase at the block's centre.
        out = run("break 0 64 -2", "show 0 64 -2");
        has(out, "drop evvanix:cosmic_cobalt_star_bloom x1 0.5 64.5 -1.5", "drop minecraft:poppy x1 0.5 64.5 -1.5",
                "drop evvanix:glass_vase_ripple x1 0.5 64.5 -1.5", "state 0 64 -2 minecraft:air");
        // The block entity is gone together with its block.
        assertNull(game.server().m_7702_(pos));
    }

    @Test
    void flowerHolderRefusesWhatItCannotTakeAndGivesBack() {
        // the pitcher takes no dye, no two-block plant, and two flowers at most; creative keeps the flower
        List<String> out = run("give evvanix:pitcher_blue", "place 0 64 -2", "give minecraft:red_dye", "use 0 64 -2",
                "hand", "give minecraft:rose_bush", "use 0 64 -2", "creative on", "give minecraft:poppy",
                "use 0 64 -2", "use 0 64 -2", "use 0 64 -2", "hand", "show 0 64 -2");
        // Dye and the two-block rose bush both PASS and stay in hand. In creative the poppy is
        // placed twice, giving two flower sounds, and stays in hand.
        has(out, "result PASS", "hand minecraft:red_dye x1", "hand minecraft:poppy x1",
                "data {Items:[{id:\"minecraft:poppy\",Count:1,Slot:0},{id:\"minecraft:poppy\",Count:1,Slot:1}]}");
        assertEquals(2, count(out, "sound minecraft:block.flower.place"), out.toString());
        // an empty hand takes the star bloom back (LIT off); an empty bucket takes the water back
        out = run("creative off", "give evvanix:glass_vase_tortoise", "place 2 64 -2",
                "give evvanix:cosmic_cobalt_star_bloom", "use 2 64 -2", "use 2 64 -2", "hand",
                "give minecraft:water_bucket", "use 2 64 -2", "use 2 64 -2", "hand", "show 2 64 -2");
        String tortoise = "block 2 64 -2 evvanix:glass_vase_tortoise[facing=south,";
        // Taking the star bloom back sets lit=false, and taking the water back returns a full
        // bucket and leaves the item list empty.
        has(out, tortoise + "lit=true,water=false]", tortoise + "lit=false,water=false]",
                "hand evvanix:cosmic_cobalt_star_bloom x1", tortoise + "lit=false,water=true]",
                "hand minecraft:water_bucket x1", "data {Items:[]}");
    }

    @Test
    void benchesJoinIntoRowsAndSeatThePlayer() {
        // Pieces at 0 and 2 stand apart until 1 joins them as the middle; breaking 2 leaves 1 as
        // an end. The use at 0 spawns the seat at y 64.35.
        List<String> out = run("give evvanix:porch_swing 3", "place 0 64 -2", "place 2 64 -2", "place 1 64 -2",
                "break 2 64 -2", "use 0 64 -2", "tick");
        has(out, "block 1 64 -2 evvanix:porch_swing[facing=south,part=middle]",
                "block 0 64 -2 evvanix:porch_swing[facing=south,part=end_b]",
                "block 2 64 -2 evvanix:porch_swing[facing=south,part=end_a]",
                "block 1 64 -2 evvanix:porch_swing[facing=south,part=end_a]",
                "spawned 0 evvanix:seat 0.5 64.35 -1.5");
        // The tick lets the player mount the seat spawned by the use.
        assertNotNull(game.player().getVehicle());
        // The player sits at exactly the seat's height, to within 1e-9.
        assertEquals(64.35, game.player().m_20186_(), 1e-9);
        // Sneaking for one tick dismounts the player and removes the seat.
        out = run("sneak on", "tick");
        has(out, "removed 0 evvanix:seat");
        assertNull(game.player().getVehicle());
        // the box turns with the bench, so a row along z has no gaps either
        has(run("give evvanix:porch_swing", "place 5 64 -2 east", "shape 5 64 -2"), "shape [1,0,0 -> 15,10,16]");
    }

    @Test
    void seatsAreOnePerBlockAndGoWithTheirBench() {
        // a riding or sneaking player passes; a seat still on the block keeps a second one off
        List<String> out = run("give evvanix:striped_hammock", "place 0 64 -2", "use 0 64 -2", "use 0 64 -2",
                "sneak on", "use 0 64 -2", "sneak off", "use 0 64 -2");
        // The first use seats the player; the use while riding and the one while sneaking both
        // PASS, and the last use, with the seat still present, spawns nothing.
        assertEquals(1, count(out, "spawned"), out.toString());
        assertEquals(2, count(out, "result PASS"), out.toString());
        assertNull(game.player().getVehicle());
        // Once the tick removes the old seat, a new one (id 1) appears at the hammock's height of
        // 64.25, and breaking the hammock removes it.
        out = run("use 0 64 -2", "tick", "use 0 64 -2", "break 0 64 -2", "tick");
        has(out, "removed 0 evvanix:seat", "spawned 1 evvanix:seat 0.5 64.25 -1.5", "removed 1 evvanix:seat");
        assertNull(game.player().getVehicle());
        // No seat entity is left inside the block's box.
        assertTrue(game.server().m_45976_(fr.evvanix.entity.SeatEntity.class, new AABB(new BlockPos(0, 64, -2))).isEmpty());
    }

    @Test
    void wallFountainRunsFillsAndEmptiesOnBothHalves() {
        String f = "evvanix:terracotta_tile_fountain[content=";
        // Both halves take clicks, and the two toggles play pitches 1 and 1.4; the petals go into
        // the upper half's content.
        List<String> out = run("give evvanix:terracotta_tile_fountain", "place 0 64 -2", "use 0 65 -2", "use 0 64 -2",
                "give minecraft:pink_petals", "use 0 65 -2", "use 0 64 -2", "hand", "animate 0 64 -2 60",
                "animate 0 65 -2 6", "creative on", "break 0 65 -2");
        has(out, "block 0 64 -2 " + f + "none,facing=south,half=lower,running=true]",
                "block 0 65 -2 " + f + "none,facing=south,half=upper,running=false]",
                "sound minecraft:block.wall_fountain.toggle 0.5 64.5 -1.5 0.8 1",
                "sound minecraft:block.wall_fountain.toggle 0.5 64.5 -1.5 0.8 1.4",
                "block 0 65 -2 " + f + "petals,facing=south,half=upper,running=true]",
                "block 0 64 -2 " + f + "none,facing=south,half=lower,running=true]",
                "hand minecraft:pink_petals x1", "block 0 64 -2 minecraft:air", "block 0 65 -2 minecraft:air");
        // While running, the animation makes both splash and drip particles as well as splash
        // sounds.
        assertTrue(count(out, "particle minecraft:splash") > 0 && count(out, "particle minecraft:dripping_water") > 0, out.toString());
        assertTrue(count(out, "sound minecraft:block.water.splash") > 0, out.toString());
        // Breaking the upper half in creative removes both halves and drops nothing.
        assertEquals(0, count(out, "drop"), out.toString());
    }

    @Test
    void wallFountainNeedsRoomAndItsUpperHalfFallsAlone() {
        // The stone at 0 65 -2 leaves no room for an upper half, so placement at 0 64 -2 fails and
        // prints no block line. The fountain at 1 64 -2 has room, and the orange fills its bowl.
        List<String> out = run("set 0 65 -2 minecraft:stone", "give evvanix:rose_tile_fountain_round 2",
                "place 0 64 -2", "place 1 64 -2", "give evvanix:orange", "use 1 64 -2");
        has(out, "result FAIL");
        assertFalse(out.stream().anyMatch(l -> l.startsWith("block 0 64 -2")), out.toString());
        // a filled bowl takes nothing more; a stopped fountain shows nothing
        out = run("use 1 65 -2", "give evvanix:lemon", "use 1 64 -2", "hand", "animate 1 64 -2 24", "break 1 64 -2");
        // The lemon is refused and stays in hand; breaking the lower half also clears the upper
        // half and drops a single fountain.
        has(out, "block 1 65 -2 evvanix:rose_tile_fountain_round[content=oranges,facing=south,half=upper,running=false]",
                "hand evvanix:lemon x1", "block 1 65 -2 minecraft:air",
                "drop evvanix:rose_tile_fountain_round x1 1.5 64.5 -1.5");
        // Animating a stopped fountain produces no particles.
        assertEquals(0, count(out, "particle"), out.toString());
        assertEquals(1, count(out, "drop"), out.toString());
    }

    @Test
    void lionFountainAndFountainPiecesToggleAndSplash() {
        // The lion fountain is used twice, turning it off and then on again.
        List<String> out = run("give evvanix:lion_fountain", "place 0 64 -2", "use 0 64 -2", "use 0 64 -2",
                "animate 0 64 -2 20", "give evvanix:fountain_basin", "place 1 64 -2", "show 1 64 -2",
                "animate 1 64 -2 12", "give evvanix:fountain_bowl", "place 2 64 -2", "animate 2 64 -2 12",
                "give evvanix:fountain_column", "place 3 64 -2", "give evvanix:fountain_spout", "place 4 64 -2",
                "animate 4 64 -2 4", "give evvanix:lotus_fountain", "place 5 64 -2", "animate 5 64 -2 4");
        has(out, "block 0 64 -2 evvanix:lion_fountain[facing=south,running=false]",
                "sound minecraft:block.lion_fountain.toggle 0.5 64.5 -1.5 0.6 0.9",
                "block 0 64 -2 evvanix:lion_fountain[facing=south,running=true]",
                "sound minecraft:block.lion_fountain.toggle 0.5 64.5 -1.5 0.6 1.2",
                "particle minecraft:splash 0.5 64.27 -1.75", "sound minecraft:block.water.splash 0.5 64.3 -1.75 0.2 1.3",
                "block 1 64 -2 evvanix:fountain_basin[lit=false]", "data {}", "block 3 64 -2 evvanix:fountain_column");
        // The bowl at x 2 drips while the basin at x 1 does not.
        assertTrue(out.stream().anyMatch(l -> l.startsWith("particle minecraft:dripping_water 2.")), out.toString());
        // Spout splashes come at y 64.65 and lotus splashes at 64.6.
        assertTrue(out.stream().anyMatch(l -> l.matches("particle minecraft:splash 4\\.\\d+ 64\\.65 .*")), out.toString());
        assertTrue(out.stream().anyMatch(l -> l.matches("particle minecraft:splash 5\\.\\d+ 64\\.6 .*")), out.toString());
        assertFalse(out.stream().anyMatch(l -> l.startsWith("particle minecraft:dripping_water 1.")), out.toString());
        // each piece keeps its own outline; the lion's is turned to face the player
        String[][] shapes = {{"0", "0.125", "0", "0.875", "0.9375", "0.625"}, {"1", "0", "0", "1", "0.4375", "1"},
            {"2", "0.125", "0", "0.875", "0.5625", "0.875"}, {"3", "0.25", "0", "0.75", "1", "0.75"}};
        // Each row gives x, minX, minY, maxX, maxY and maxZ; the minY column s[2] and minZ are
        // never compared.
        for (String[] s : shapes) {
            BlockPos pos = new BlockPos(Integer.parseInt(s[0]), 64, -2);
            // Only the first box of each shape is checked.
            AABB box = game.server().m_8055_(pos).getShape(game.server(), pos).boxes().get(0);
            assertEquals(Double.parseDouble(s[1]), box.minX, 1e-9, s[0]);
            assertEquals(Double.parseDouble(s[3]), box.maxX, 1e-9, s[0]);
            assertEquals(Double.parseDouble(s[4]), box.maxY, 1e-9, s[0]);
            assertEquals(Double.parseDouble(s[5]), box.maxZ, 1e-9, s[0]);
        }
    }

    @Test
    void jarTreeGrowsOnBothHalvesAndIsHarvested() {
        String tree = "evvanix:orange_tree_jar[age=";
        // Placing the jar brings up both halves. Using the young tree passes, and 50 random ticks
        // on the upper half grow nothing, leaving two block lines.
        List<String> out = run("give evvanix:orange_tree_jar", "place 0 64 -2", "use 0 64 -2", "randomtick 0 65 -2 50");
        has(out, "block 0 64 -2 " + tree + "0,half=lower]", "block 0 65 -2 " + tree + "0,half=upper]", "result PASS");
        assertEquals(2, count(out, "block"), out.toString());
        // Random ticks on the lower half grow both halves to age 3. Using the upper half harvests
        // 2 or 3 oranges and sets age 1, and two bone meals raise it to 2 and then 3, leaving the
        // hand empty.
        out = run("randomtick 0 64 -2 200", "use 0 65 -2", "give minecraft:bone_meal 2", "use 0 64 -2",
                "use 0 65 -2", "hand");
        has(out, "block 0 65 -2 " + tree + "3,half=upper]", "block 0 64 -2 " + tree + "1,half=lower]",
                "block 0 65 -2 " + tree + "1,half=upper]", "block 0 65 -2 " + tree + "2,half=upper]",
                "block 0 64 -2 " + tree + "3,half=lower]", "hand empty");
        assertTrue(out.stream().anyMatch(l -> l.matches("drop evvanix:orange x[23] 0\\.5 65\\.5 -1\\.5")), out.toString());
        // 12 block lines: three growth steps on two halves make 6, the harvest makes 2 and the two
        // bone meals make 4.
        assertEquals(12, count(out, "block"), out.toString());
    }

    @Test
    void tilesSlabsAndStairsPlace() {
        // x advances once per placement, so the twelve blocks fill x 0 to 11.
        int x = 0;
        for (String tile : List.of("azulejo_blue", "mosaic_garden", "terracotta_tile", "rose_tile")) {
            for (String[] kind : new String[][] {{"", ""}, {"_slab", "[type=bottom]"}, {"_stairs", "[facing=north]"}}) {
                String id = "evvanix:" + tile + kind[0];
                List<String> out = run("give " + id, "place " + x + " 64 -2");
                has(out, "block " + x + " 64 -2 " + id + kind[1], "result CONSUME");
                // The placed block's registry key must equal the item id, so each item places its
                // own block.
                assertEquals(id, String.valueOf(ForgeRegistries.BLOCKS.getKey(game.server().m_8055_(new BlockPos(x++, 64, -2)).m_60734_())));
            }
        }
    }
}

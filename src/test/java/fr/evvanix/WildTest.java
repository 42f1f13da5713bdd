/*
 * Tests the mod's wild content through the inherited host runner: the teapot and teas, glass jars
 * and butterflies, koi, spawn eggs, stepping stones, greenhouse blocks and water plants. Tests
 * chain text commands and check the output lines. Some also read entities straight from the test
 * world, looking them up by the numeric ids that spawn lines report, which count from 0 in spawn
 * order within a test. The variants helper counts distinct saved Variant values over repeated
 * spawns, and both creature tests use it to show that natural spawns vary.
 */
package fr.evvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import fr.evvanix.entity.ButterflyEntity;
import fr.evvanix.entity.KoiEntity;
import fr.evvanix.registry.ModWild;
import fr.evvanix.util.LumiWild;
import net.minecraft.world.entity.Entity;

/** Issue 6: teapot and teas, jars and butterflies, koi, spawn eggs, stepping stones, greenhouse, water plants. */
class WildTest extends HostTest {
    /**
     * Teapot state up to the on_campfire value; tests append "true," or "false," plus the stage
     * and closing bracket.
     */
    private static final String POT = "evvanix:teapot[facing=south,on_campfire=";

    /**
     * Finds the entity whose id in the world's entityIds map is n; orElseThrow fails the test when
     * no such entity exists.
     */
    private Entity entity(int n) {
        return game.world().entities.stream().filter(e -> game.world().entityIds.get(e) == n).findFirst().orElseThrow();
    }

    @Test
    void teapotOverLitCampfireBrewsAndServesFourCups() {
        // The daisy is offered before any water, so the pot refuses it. The water bucket then
        // fills the pot and leaves an empty bucket in hand.
        List<String> out = run("set 0 64 -3 minecraft:campfire[lit=true]", "give evvanix:teapot", "place 0 65 -3",
                "give minecraft:oxeye_daisy", "use 0 65 -3", "give minecraft:water_bucket", "use 0 65 -3", "hand");
        assertTrue(out.contains("block 0 65 -3 " + POT + "true,stage=empty]"), out.toString());
        assertTrue(out.contains("message The teapot needs water first"), out.toString());
        assertTrue(out.contains("block 0 65 -3 " + POT + "true,stage=water]"), out.toString());
        assertTrue(out.contains("hand minecraft:bucket x1"), out.toString());
        out = run("inventory");
        // The refused daisy must still be in the inventory.
        assertTrue(out.stream().anyMatch(l -> l.endsWith("minecraft:oxeye_daisy x1")), "the daisy was not used: " + out);

        // After 199 ticks the brew sits at progress 199 with no servings yet, steaming while it
        // animates.
        out = run("give minecraft:oxeye_daisy", "use 0 65 -3", "animate 0 65 -3 6", "tick 199", "show 0 65 -3");
        assertTrue(out.contains("block 0 65 -3 " + POT + "true,stage=brewing]"), out.toString());
        assertTrue(count(out, "particle minecraft:steam") > 0, out.toString());
        assertTrue(out.contains("data {tea:\"chamomile_tea\",progress:199,servings:0}"), out.toString());
        // The 200th tick finishes it. The pot turns ready and plays the brewing finish sound at
        // its centre, volume 0.8 and pitch 1.3.
        out = run("tick 1");
        assertTrue(out.contains("block 0 65 -3 " + POT + "true,stage=ready]"), out.toString());
        assertTrue(out.contains("sound minecraft:block.brewing.finish 0.5 65.5 -2.5 0.8 1.3"), out.toString());

        // Four cups take four servings, each with a bottle fill sound. Afterwards the pot is empty
        // again and its data is cleared to no tea, 0 progress and 0 servings.
        out = run("give evvanix:tea_cup 4", "use 0 65 -3", "use 0 65 -3", "use 0 65 -3", "use 0 65 -3", "show 0 65 -3", "inventory");
        assertEquals(4, count(out, "sound minecraft:item.bottle.fill"), out.toString());
        assertTrue(out.contains("state 0 65 -3 " + POT + "true,stage=empty]"), out.toString());
        assertTrue(out.stream().anyMatch(l -> l.endsWith("evvanix:chamomile_tea x4")), out.toString());
        assertTrue(out.contains("data {tea:\"\",progress:0,servings:0}"), out.toString());
    }

    @Test
    void teapotBrewsOnlyOnALitCampfireAndFollowsTheBlockBelow() {
        // The teapot is placed first and the unlit campfire is set beneath it after. The state
        // must still switch on_campfire to true, so it follows changes below it.
        List<String> out = run("give evvanix:teapot", "place 0 65 -3", "set 0 64 -3 minecraft:campfire[lit=false]",
                "give minecraft:water_bucket", "use 0 65 -3", "give evvanix:rubine_rose", "use 0 65 -3",
                "tick 50", "animate 0 65 -3 30", "give evvanix:tea_cup", "use 0 65 -3", "show 0 65 -3");
        assertTrue(out.contains("block 0 65 -3 " + POT + "true,stage=empty]"), "kept up to date: " + out);
        assertTrue(out.contains("message The tea is steeping, but it needs a lit campfire below"), out.toString());
        assertEquals(0, count(out, "particle"), "no steam while brewing cold: " + out);
        assertTrue(out.contains("result PASS"), "a cup on an unready pot passes: " + out);
        // Fifty ticks over an unlit fire leave the rose tea at progress 0.
        assertTrue(out.contains("data {tea:\"rose_tea\",progress:0,servings:0}"), out.toString());
        // lit now: the brew goes on; once ready the pot steams even off the fire
        out = run("set 0 64 -3 minecraft:campfire[lit=true]", "tick 200", "set 0 64 -3 minecraft:stone", "animate 0 65 -3 30");
        assertTrue(out.contains("block 0 65 -3 " + POT + "true,stage=ready]"), out.toString());
        assertTrue(out.contains("block 0 65 -3 " + POT + "false,stage=ready]"), out.toString());
        assertTrue(count(out, "particle minecraft:steam") > 0, out.toString());
    }

    @Test
    void ingredientsPickTheirTeaByIdPathAndSuffix() {
        // White wisteria maps by its wisteria suffix and rubine rose by its rose suffix. Poppy and
        // pink petals map by their full ids.
        String[][] cases = {{"evvanix:white_wisteria", "wisteria_tea"}, {"minecraft:poppy", "rose_tea"},
            {"minecraft:pink_petals", "sakura_tea"}, {"evvanix:rubine_rose", "rose_tea"}};
        for (int i = 0; i < cases.length; i++) {
            // Each case uses its own pot at x = i, already filled with water, so cases do not
            // share state.
            List<String> out = run("set " + i + " 65 -3 " + POT + "false,stage=water]", "give " + cases[i][0],
                    "use " + i + " 65 -3", "show " + i + " 65 -3");
            assertTrue(out.contains("data {tea:\"" + cases[i][1] + "\",progress:0,servings:0}"), cases[i][0] + ": " + out);
        }
        // not an ingredient, nor a tea or a pitcher whose id holds one: nothing happens, the pot keeps its water
        for (String item : List.of("minecraft:dirt", "evvanix:hibiscus_tea", "evvanix:pitcher_rose")) {
            // Every negative item reuses the same pot at x 9, reset to water before each use.
            List<String> out = run("set 9 65 -3 " + POT + "false,stage=water]", "give " + item, "use 9 65 -3", "show 9 65 -3");
            assertTrue(out.contains("state 9 65 -3 " + POT + "false,stage=water]"), item + ": " + out);
        }
    }

    @Test
    void teaGivesItsEffectAndLeavesACup() {
        // The drink lasts 300 ticks, shown as 0:15 at 20 ticks per second. Drinking takes 32 ticks
        // and gives Regeneration at amplifier 0.
        List<String> out = run("give evvanix:chamomile_tea 2", "tooltip", "useitem", "hand", "inventory", "effects");
        assertTrue(out.contains("tooltip Regeneration (0:15)"), out.toString());
        assertTrue(out.contains("used evvanix:chamomile_tea for 32 ticks"), out.toString());
        assertTrue(out.contains("effect minecraft:regeneration 300 0"), out.toString());
        // With two teas, one stays in hand and the empty cup goes to the inventory.
        assertTrue(out.contains("hand evvanix:chamomile_tea x1") && out.stream().anyMatch(l -> l.endsWith("evvanix:tea_cup x1")), out.toString());
        out = run("useitem", "hand");
        assertTrue(out.contains("hand evvanix:tea_cup x1"), "the last tea leaves the cup in the hand: " + out);
        // In creative mode a 2400-tick Night Vision tea (2:00) is drunk but stays in hand, and no
        // cup appears.
        out = run("creative on", "give evvanix:moonflower_tea", "tooltip", "useitem", "hand", "effects");
        assertTrue(out.contains("tooltip Night Vision (2:00)"), out.toString());
        assertTrue(out.contains("hand evvanix:moonflower_tea x1"), "creative keeps the tea, no cup: " + out);
        assertTrue(out.contains("effect minecraft:night_vision 2400 0"), out.toString());
    }

    @Test
    void glassJarCatchesAButterflyAndTheJarReleasesIt() {
        List<String> out = run("set 0 64 -3 minecraft:grass_block", "spawn evvanix:butterfly 0 65 -3");
        // The spawn is centred on x and z but not on y.
        assertTrue(out.contains("spawned 0 evvanix:butterfly 0.5 65 -2.5"), out.toString());
        int variant = ((ButterflyEntity) entity(0)).getVariant();
        // The filled jar's id comes from the butterfly's variant, used as an index into
        // LumiWild.BUTTERFLIES.
        String jar = "evvanix:" + LumiWild.BUTTERFLIES.get(variant) + "_butterfly_jar";
        // Catching with two empty jars removes the butterfly, leaves one jar in hand and puts the
        // filled jar in the inventory.
        out = run("give evvanix:glass_jar 2", "interact 0", "hand", "inventory", "give evvanix:glass_jar", "tooltip");
        assertTrue(out.contains("removed 0 evvanix:butterfly"), out.toString());
        assertTrue(out.contains("hand evvanix:glass_jar x1"), out.toString());
        assertTrue(out.stream().anyMatch(l -> l.endsWith(jar + " x1")), out.toString());
        assertTrue(out.contains("tooltip Use on a butterfly to catch it"), out.toString());

        // Using the placed jar clears the block and frees a butterfly of the same variant, centred
        // on y as well. The jar returns as a glass jar, making three in the inventory.
        out = run("give " + jar, "tooltip", "place 0 65 -3", "use 0 65 -3", "inventory");
        assertTrue(out.contains("tooltip Use with an empty hand to set the butterfly free"), out.toString());
        assertTrue(out.contains("block 0 65 -3 minecraft:air"), out.toString());
        assertTrue(out.contains("spawned 1 evvanix:butterfly 0.5 65.5 -2.5"), out.toString());
        assertEquals(variant, ((ButterflyEntity) entity(1)).getVariant());
        assertTrue(out.stream().anyMatch(l -> l.endsWith("evvanix:glass_jar x3")), "a glass jar back: " + out);

        // A firefly jar shows more than 12 firefly particles over 12 animate steps, and opening it
        // spawns no entity.
        out = run("give evvanix:firefly_jar", "place 2 65 -3", "animate 2 65 -3 12", "use 2 65 -3");
        assertTrue(count(out, "particle evvanix:firefly") > 12, out.toString());
        assertTrue(out.contains("block 2 65 -3 minecraft:air"), out.toString());
        assertTrue(count(out, "spawned") == 0, out.toString());

        // the last empty jar in the hand: the filled jar still reaches the inventory
        run("spawn evvanix:butterfly 0 65 -3");
        // Picks the next variant, wrapping to 0 after the last index, so this jar differs from the
        // first.
        int other = (variant + 1) % LumiWild.BUTTERFLIES.size();
        ((ButterflyEntity) entity(2)).setVariant(other);
        String last = "evvanix:" + LumiWild.BUTTERFLIES.get(other) + "_butterfly_jar x1";
        out = run("give evvanix:glass_jar", "interact 2", "hand", "inventory");
        // With the only empty jar used up the hand is empty, yet the filled jar lands in an
        // inventory slot.
        assertTrue(out.contains("hand empty") && out.stream().anyMatch(l -> l.startsWith("slot") && l.endsWith(last)), out.toString());
    }

    @Test
    void butterfliesSpawnOverDirtInLightAndFlyToFlowers() {
        // night leaves the sky light under open sky as it is; a roof with no light below refuses
        List<String> out = run("set 0 64 -3 minecraft:stone", "spawn evvanix:butterfly 0 65 -3",
                "set 0 64 -3 minecraft:grass_block", "set 0 68 -3 minecraft:stone", "spawn evvanix:butterfly 0 65 -3",
                "set 0 68 -3 minecraft:air", "time 18000", "spawn evvanix:butterfly 0 65 -3");
        assertEquals(2, count(out, "refused evvanix:butterfly"), out.toString());
        has(out, "spawned 0 evvanix:butterfly 0.5 65 -2.5");
        // a bed of poppies on grass; the butterfly stays over it and moves on each tick
        List<String> field = new ArrayList<>();
        // Lays grass from x -8 to 8 and z -11 to 5, centred on 0, -3, with a poppy on every block
        // except the spawn spot.
        for (int x = -8; x <= 8; x++) {
            for (int z = -11; z <= 5; z++) {
                field.add("set " + x + " 64 " + z + " minecraft:grass_block");
                if (x != 0 || z != -3) field.add("set " + x + " 65 " + z + " minecraft:poppy");
            }
        }
        run(field.toArray(String[]::new));
        out = run("time 1000", "spawn evvanix:butterfly 0 65 -3");
        assertTrue(out.contains("spawned 1 evvanix:butterfly 0.5 65 -2.5"), out.toString());
        ButterflyEntity butterfly = (ButterflyEntity) entity(1);
        // Across 40 single ticks, the value m_20182_ returns must change on every tick.
        for (int i = 0; i < 40; i++) {
            var before = butterfly.m_20182_();
            run("tick");
            assertFalse(before.equals(butterfly.m_20182_()), "still at tick " + i);
        }
        // The limits match the poppy field: m_20186_ stays strictly between 65 and 69, while
        // m_20185_ stays within 8 of 0 and m_20189_ within 8 of -3.
        assertTrue(butterfly.m_20186_() > 65 && butterfly.m_20186_() < 69, "y " + butterfly.m_20186_());
        assertTrue(Math.abs(butterfly.m_20185_()) < 8 && Math.abs(butterfly.m_20189_() + 3) < 8, butterfly.m_20182_().toString());

        // the variant comes back on load
        ButterflyEntity loaded = ModWild.BUTTERFLY.get().m_20615_(game.server());
        loaded.load(butterfly.save());
        assertEquals(butterfly.getVariant(), loaded.getVariant());
        assertTrue(butterfly.save().toString().contains("Variant:" + butterfly.getVariant()));
        assertTrue(variants("evvanix:butterfly 0 65 -3") > 1, "one variant only");
    }

    /** How many variants twenty natural spawns there show. */
    private long variants(String spawn) {
        // Spawns that are refused add no entity, so the sublist holds only the new ones, possibly
        // fewer than 20.
        int first = game.world().entities.size();
        for (int i = 0; i < 20; i++) run("spawn " + spawn);
        return game.world().entities.subList(first, game.world().entities.size()).stream()
                .map(e -> e.save().m_128451_("Variant")).distinct().count();
    }

    @Test
    void koiIsCaughtReleasedAndFed() {
        // Stone at y 63 with water at 64; the spawn at 65, in the air, must be refused, and the
        // one in the water must succeed.
        List<String> out = run("set 0 63 -3 minecraft:stone", "set 0 64 -3 minecraft:water",
                "spawn evvanix:koi 0 65 -3", "spawn evvanix:koi 0 64 -3");
        assertTrue(out.contains("refused evvanix:koi 0 65 -3") && out.contains("spawned 0 evvanix:koi 0.5 64 -2.5"), out.toString());
        int variant = ((KoiEntity) entity(0)).getVariant();
        // A water bucket catches the koi into a koi bucket carrying its health and variant.
        out = run("give minecraft:water_bucket", "interact 0", "hand");
        assertTrue(out.contains("removed 0 evvanix:koi"), out.toString());
        assertTrue(out.contains("hand evvanix:koi_bucket x1 {Health:6.0,Variant:" + variant + "}"), out.toString());
        // Aiming at the stone under the water releases the koi back into the water block at y 64,
        // and the empty bucket returns.
        out = run("look 0 63 -3", "useitem", "hand");
        assertTrue(out.contains("spawned 1 evvanix:koi 0.5 64 -2.5") && out.contains("hand minecraft:bucket x1"), out.toString());
        KoiEntity koi = (KoiEntity) entity(1);
        assertEquals(variant, koi.getVariant());

        // After the koi takes 5 damage, one wheat seed feeds it: hearts appear, two seeds remain,
        // and the last entities line shows Health 3.0.
        out = run("hurt 1 5", "give minecraft:wheat_seeds 3", "interact 1", "hand", "entities");
        assertTrue(out.contains("sound minecraft:entity.fish.hurt 0.5 64 -2.5 1 1"), out.toString());
        assertTrue(count(out, "particle minecraft:heart") > 0 && out.contains("hand minecraft:wheat_seeds x2"), out.toString());
        assertTrue(out.get(out.size() - 1).contains("Health:3.0"), out.toString());
        // In creative mode one fish food brings the health to 5.0 and the food stays in hand.
        out = run("creative on", "give minecraft:fish_food", "interact 1", "hand");
        assertEquals(5.0F, koi.getHealth());
        assertTrue(out.contains("hand minecraft:fish_food x1"), "creative keeps the food: " + out);
        assertTrue(variants("evvanix:koi 0 64 -3") > 1, "one variant only");
    }

    @Test
    void spawnEggsSpawnAButterflyAndAKoi() {
        // Both eggs are used on the stone at y 64 and spawn one block up. The hand ends empty
        // after the two uses.
        List<String> out = run("set 0 64 -3 minecraft:stone", "give evvanix:butterfly_spawn_egg", "use 0 64 -3",
                "give evvanix:koi_spawn_egg", "use 0 64 -3", "hand");
        assertTrue(out.contains("spawned 0 evvanix:butterfly 0.5 65 -2.5"), out.toString());
        assertTrue(out.contains("spawned 1 evvanix:koi 0.5 65 -2.5"), out.toString());
        assertTrue(out.contains("hand empty"), out.toString());
    }

    @Test
    void steppingStoneGoesOnWaterItLooksAt() {
        // Three uses aimed at water, at stone and at empty air. Only the water target takes a
        // stone, so one is placed and two stay in hand.
        List<String> out = run("set 0 63 -3 minecraft:water", "set 1 63 -3 minecraft:stone", "give evvanix:stepping_stone 3",
                "tooltip", "look 0 63 -3", "useitem", "look 1 63 -3", "useitem", "look 0 70 -8", "useitem", "hand");
        assertTrue(out.contains("tooltip Can be placed on still water"), out.toString());
        assertTrue(out.contains("block 0 64 -3 evvanix:stepping_stone"), out.toString());
        assertEquals(1, count(out, "block 0 64") + count(out, "block 1 64"), out.toString());
        assertTrue(out.contains("hand evvanix:stepping_stone x2"), out.toString());
    }

    @Test
    void steppingStoneStandsOnWaterOrASturdyTopAndGoesWithIt() {
        // Placed on stone, the mossy stone drops as an item when that support becomes air.
        List<String> out = run("set 0 63 -3 minecraft:stone", "give evvanix:mossy_stepping_stone", "place 0 64 -3",
                "set 0 63 -3 minecraft:air");
        assertTrue(out.contains("block 0 64 -3 evvanix:mossy_stepping_stone"), out.toString());
        assertTrue(out.contains("drop evvanix:mossy_stepping_stone x1 0.5 64.5 -2.5") && out.contains("block 0 64 -3 minecraft:air"), out.toString());
        // The stone block beside it at 3 64 -3 does not hold it up: removing the water below
        // removes the stepping stone too.
        out = run("set 2 63 -3 minecraft:water", "set 2 64 -3 evvanix:stepping_stone", "set 3 64 -3 minecraft:stone",
                "set 2 63 -3 minecraft:air");
        assertTrue(out.contains("block 2 64 -3 minecraft:air"), "the stone goes with the water: " + out);
    }

    @Test
    void greenhouseSetsAndWaterPlantsPlace() {
        List<String> cmds = new ArrayList<>();
        String[] parts = {"glass", "pane", "roof", "slab"};
        int x = 0;
        // Each style gets four parts and a door, each at its own x two blocks apart. The door is
        // asserted at x 28, which is the third style's door, so the loop covers three styles and
        // fifteen placements.
        for (String style : LumiWild.GREENHOUSES) {
            for (String part : parts) {
                cmds.addAll(List.of("set " + x + " 64 -3 minecraft:stone", "give evvanix:greenhouse_" + style + "_" + part, "place " + x + " 65 -3"));
                x += 2;
            }
            cmds.addAll(List.of("set " + x + " 64 -3 minecraft:stone", "give evvanix:greenhouse_" + style + "_door", "place " + x + " 65 -3"));
            x += 2;
        }
        List<String> out = run(cmds.toArray(String[]::new));
        // The asserted ids show the styles in order wood, iron, stained. That puts x 14 at the
        // second style's roof and x 26 at the third style's slab.
        assertTrue(out.contains("block 0 65 -3 evvanix:greenhouse_wood_glass"), out.toString());
        assertTrue(out.contains("block 2 65 -3 evvanix:greenhouse_wood_pane[east=false,north=false,south=false,west=false]"), out.toString());
        assertTrue(out.contains("block 14 65 -3 evvanix:greenhouse_iron_roof[facing=north]"), out.toString());
        assertTrue(out.contains("block 26 65 -3 evvanix:greenhouse_stained_slab[type=bottom]"), out.toString());
        assertTrue(out.contains("block 28 66 -3 evvanix:greenhouse_stained_door[facing=north,half=upper,open=false]"), out.toString());
        assertEquals(15, count(out, "result CONSUME"), out.toString());

        cmds.clear();
        // The lilies plus duckweed; duckweed asserted at x 4 means five plants from x -4 in steps
        // of 2.
        List<String> plants = new ArrayList<>(LumiWild.LILIES);
        plants.add("duckweed");
        for (int i = 0; i < plants.size(); i++) {
            String at = (2 * i - 4) + " 63 -6";
            // The player is teleported two blocks in z from each target and aims at the water set
            // there.
            cmds.addAll(List.of("tp " + (2 * i - 3.5) + " 65 -4", "set " + at + " minecraft:water", "give evvanix:" + plants.get(i), "look " + at, "useitem"));
        }
        out = run(cmds.toArray(String[]::new));
        assertTrue(out.contains("block -4 64 -6 evvanix:white_water_lily[open=true]"), out.toString());
        assertTrue(out.contains("block 4 64 -6 evvanix:duckweed"), out.toString());
        // Ten block lines: five water sets plus five placed plants.
        assertEquals(10, count(out, "block "), out.toString());
    }
}

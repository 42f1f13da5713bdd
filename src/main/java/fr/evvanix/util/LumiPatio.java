/*
 * Describes the patio pieces as unmodifiable, ordered constant lists: flower holders with tint,
 * water, scale, plant slot positions and box, benches with seat heights, tile and wall fountain
 * ids, jar trees with their fruit, fruit items with nutrition, and the creative tab order. TAB is
 * written out by hand rather than built from the other lists, yet it follows them in order. It
 * holds every HOLDERS id, every bench, each tile followed by its _slab and _stairs ids, the eight
 * wall fountains, six further fountain pieces, the three jar trees and the three fruits. Each jar
 * tree's fruit is a FRUITS id, so the two lists must be renamed together.
 */
package fr.evvanix.util;

import java.util.List;

/**
 * Patio pieces: flower holders, benches, tiles, wall fountains, jar trees, fruits and the
 * creative-tab order.
 */
public final class LumiPatio {
    /**
     * Private so the class cannot be instantiated; it only carries static tables and nested
     * records.
     */
    private LumiPatio() {}

    /**
     * Flower holder. {@code slots} holds one x,y,z triple per plant slot; {@code box} holds
     * the min and max corners of its box. {@code water} marks holders that take water.
     */
    public record Holder(String id, boolean tintable, int defaultColor, boolean water, float scale,
                         double[] slots, double[] box) {
        /**
         * Derives the number of plant slots from the flat slots array by integer division, three
         * numbers per slot. For example, ceramic_vase_ruffle has 9 values and so 3 slots, while
         * the pitchers and planter_boots have 6 values and so 2 slots. A length that is not a
         * multiple of three drops the trailing values, an empty array gives 0 slots, and a null
         * array throws NullPointerException here.
         */
        public int slotCount() { return slots.length / 3; }
    }

    /** Bench with its seat height. */
    public record Bench(String id, double seatHeight) {}

    /** Jar tree and the fruit it bears. */
    public record JarTree(String id, String fruit) {}

    /** Fruit item and its nutrition. */
    public record Fruit(String id, int nutrition) {}

    /**
     * Twenty-five holders, with every slot and box coordinate between 0 and 16. Each box lists
     * minX, minY, minZ, then maxX, maxY, maxZ. For example, glass_vase_ripple spans 4.5 to 11.5 on
     * x and z and 0 to 13.01 on y, and its first slot sits at 8,13,8, centred and just under the
     * box top. Only the six glass_vase entries have water set. Every holder with tintable false
     * uses 0xFFFFFF as its default colour, while tinted ones mostly carry their own RGB value,
     * such as 0xC9A27A. Scale runs from 0.5 up to 0.75 for giant_jar.
     */
    public static final List<Holder> HOLDERS = List.of(
        new Holder("glass_vase_ripple", true, 0xC9A27A, true, 0.55f,
            new double[]{8,13,8,7,12.5,9, 9,12.5,7}, new double[]{4.5,0,4.5,11.5,13.01,11.5}),
        new Holder("glass_vase_tortoise", false, 0xFFFFFF, true, 0.55f,
            new double[]{8,12,8,7,11.5,9, 9,11.5,7}, new double[]{4,0,4,12,12.01,12}),
        new Holder("glass_vase_bottle", true, 0x8A4A2A, true, 0.5f,
            new double[]{8,13,8,8,13.5,8, 8,12.5,8}, new double[]{4,0,4,12,13.01,12}),
        new Holder("glass_vase_drop", true, 0xD9A384, true, 0.5f,
            new double[]{8,15,8,8,15.5,8, 8,14.5,8}, new double[]{4,0,4,12,15.01,12}),
        new Holder("glass_vase_globe", true, 0x9AA86A, true, 0.55f,
            new double[]{8,10.5,8,7,10,9, 9,10,7}, new double[]{4,0,4,12,10.51,12}),
        new Holder("glass_vase_collar", true, 0x7A6A5C, true, 0.55f,
            new double[]{8,13,8,7,12.5,9, 9,12.5,7}, new double[]{4,0,4,12,13.01,12}),
        new Holder("ceramic_vase_wavy", true, 0xF4EEE2, false, 0.55f,
            new double[]{8,13,8,7,12.5,9, 9,12.5,7}, new double[]{4.5,0,4.5,11.5,13.01,11.5}),
        new Holder("ceramic_vase_donut", true, 0xF2ECE0, false, 0.5f,
            new double[]{8,15,8,8,15.5,8, 8,14.5,8}, new double[]{2,0,6,14,15.01,10}),
        new Holder("ceramic_vase_bubble", true, 0xF2EADB, false, 0.55f,
            new double[]{8,11,8,7,10.5,9, 9,10.5,7}, new double[]{3,0,3,13,11.01,13}),
        new Holder("ceramic_vase_amphora", true, 0x3A3A40, false, 0.5f,
            new double[]{8,13,8,7,12.5,9, 9,12.5,7}, new double[]{2,0,4.5,14,13.01,11.5}),
        new Holder("ceramic_vase_striped", false, 0xFFFFFF, false, 0.55f,
            new double[]{8,12,8,7,11.5,9, 9,11.5,7}, new double[]{4,0,4,12,12.01,12}),
        new Holder("ceramic_vase_ribbed", true, 0xFFFFFF, false, 0.55f,
            new double[]{8,13,8,7,12.5,9, 9,12.5,7}, new double[]{4.5,0,4.5,11.5,13.01,11.5}),
        new Holder("travertine_vase", false, 0xFFFFFF, false, 0.55f,
            new double[]{8,13,8,7,12.5,9, 9,12.5,7}, new double[]{4.5,0,4.5,11.5,13.01,11.5}),
        new Holder("ceramic_vase_ruffle", true, 0xEEE8DC, false, 0.55f,
            new double[]{8,10.5,8,6.5,10,9.5, 9.5,10,6.5}, new double[]{3.5,0,3.5,12.5,11.0,12.5}),
        new Holder("ceramic_vase_bloom", true, 0xFFFFFF, false, 0.55f,
            new double[]{8,8,8,6.5,7.5,9.5, 9.5,7.5,6.5}, new double[]{5.5,0,5.5,10.5,6.01,10.5}),
        new Holder("pitcher_blue", false, 0xFFFFFF, false, 0.5f,
            new double[]{8,11,8,7.5,10.5,8.5}, new double[]{4.5,0,3.5,11.5,11.01,13.5}),
        new Holder("pitcher_green", false, 0xFFFFFF, false, 0.5f,
            new double[]{8,11,8,7.5,10.5,8.5}, new double[]{4.5,0,3.5,11.5,11.01,13.5}),
        new Holder("pitcher_rose", false, 0xFFFFFF, false, 0.5f,
            new double[]{8,11,8,7.5,10.5,8.5}, new double[]{4.5,0,3.5,11.5,11.01,13.5}),
        new Holder("giant_jar", false, 0xFFFFFF, false, 0.75f,
            new double[]{8,16,8,6,15.8,9.5, 10,15.8,6.5}, new double[]{1,0,1,15,16,15}),
        new Holder("planter_boots", true, 0xF2C230, false, 0.5f,
            new double[]{4.5,10,9, 11.5,9,10}, new double[]{1.99,0,3.99,14.01,10,12.01}),
        new Holder("planter_wheelbarrow", true, 0xC8423A, false, 0.55f,
            new double[]{6,11,6, 10,11,6.5, 8,11,10}, new double[]{3,0,0.5,13,11,16}),
        new Holder("planter_bathtub", true, 0xF4C6D0, false, 0.6f,
            new double[]{4,10,8, 8,10,8.5, 12,10,7.5}, new double[]{0.5,0,2.5,15.5,10.5,13.5}),
        new Holder("planter_teapot", true, 0x9ED8C4, false, 0.6f,
            new double[]{7,10,8, 9.5,10,9}, new double[]{3,0,0,13,10,15.5}),
        new Holder("planter_bicycle", true, 0x8FD3C9, false, 0.5f,
            new double[]{13.5,11,7, 14,11,9.5}, new double[]{0.5,0,5,16,12,11}),
        new Holder("planter_wall_arch", true, 0xC06A45, false, 0.5f,
            new double[]{5.5,6,12, 8,6,11.5, 10.5,6,12}, new double[]{2,0,9,14,15,16})
    );

    /**
     * Five benches with seat heights from 0.2 for root_bench up to 0.35 for porch_swing, with the
     * other three at 0.3. Their ids appear in TAB right after the holders and in this same order,
     * so a new bench needs adding in both places to show in the tab.
     */
    public static final List<Bench> BENCHES = List.of(
        new Bench("garden_bench", 0.3), new Bench("arch_bench", 0.3),
        new Bench("porch_swing", 0.35), new Bench("planter_bench", 0.3),
        new Bench("root_bench", 0.2)
    );

    /** Tile blocks. */
    public static final List<String> TILES = List.of(
        "azulejo_blue", "mosaic_garden", "terracotta_tile",
        "rose_tile"
    );

    /** 8 wall fountains. */
    public static final List<String> WALL_FOUNTAINS = List.of(
        "azulejo_blue_fountain", "mosaic_garden_fountain",
        "terracotta_tile_fountain", "rose_tile_fountain",
        "azulejo_blue_fountain_round", "mosaic_garden_fountain_round",
        "terracotta_tile_fountain_round", "rose_tile_fountain_round"
    );

    /** Jar trees and the fruit each one bears. */
    public static final List<JarTree> JAR_TREES = List.of(
        new JarTree("olive_tree_jar", "olives"),
        new JarTree("lemon_tree_jar", "lemon"),
        new JarTree("orange_tree_jar", "orange")
    );

    /** Fruit items. */
    public static final List<Fruit> FRUITS = List.of(
        new Fruit("lemon", 3), new Fruit("orange", 4), new Fruit("olives", 2)
    );

    /** The creative-tab contents in display order. */
    public static final List<String> TAB = List.of(
        "glass_vase_ripple", "glass_vase_tortoise", "glass_vase_bottle", "glass_vase_drop",
        "glass_vase_globe", "glass_vase_collar",
        "ceramic_vase_wavy", "ceramic_vase_donut", "ceramic_vase_bubble", "ceramic_vase_amphora",
        "ceramic_vase_striped", "ceramic_vase_ribbed", "travertine_vase", "ceramic_vase_ruffle",
        "ceramic_vase_bloom",
        "pitcher_blue", "pitcher_green", "pitcher_rose", "giant_jar",
        "planter_boots", "planter_wheelbarrow", "planter_bathtub", "planter_teapot", "planter_bicycle",
        "planter_wall_arch",
        "garden_bench", "arch_bench", "porch_swing", "planter_bench", "root_bench",
        "azulejo_blue", "azulejo_blue_slab", "azulejo_blue_stairs",
        "mosaic_garden", "mosaic_garden_slab", "mosaic_garden_stairs",
        "terracotta_tile", "terracotta_tile_slab", "terracotta_tile_stairs",
        "rose_tile", "rose_tile_slab", "rose_tile_stairs",
        "azulejo_blue_fountain", "mosaic_garden_fountain",
        "terracotta_tile_fountain", "rose_tile_fountain",
        "azulejo_blue_fountain_round", "mosaic_garden_fountain_round",
        "terracotta_tile_fountain_round", "rose_tile_fountain_round",
        "lion_fountain", "lotus_fountain",
        "fountain_basin", "fountain_column", "fountain_bowl", "fountain_spout",
        "olive_tree_jar", "lemon_tree_jar", "orange_tree_jar",
        "lemon", "orange", "olives"
    );
}

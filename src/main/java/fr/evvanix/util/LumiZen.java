/*
 * Holds immutable lists for a zen-garden content set. These are plain id lists plus records that
 * pair an id with a shape box, a default color or a light level. Boxes are six pixel values (minX,
 * minY, minZ, maxX, maxY, maxZ) for a north facing, the layout ShapeHelper.box reads. TAB is a
 * separate hand-written list of ids in display order and is not built from the other lists.
 */
package fr.evvanix.util;

import java.util.List;

/** Content lists for the zen garden blocks and the creative tab order. */
public final class LumiZen {

    /**
     * Private and empty so the class is only a holder of constants.
     */
    private LumiZen() {
    }

    public static final List<String> BAMBOOS = List.of("green_bamboo", "black_bamboo", "golden_bamboo");

    public static final List<String> BONSAIS = List.of("pine_bonsai", "maple_bonsai", "wisteria_bonsai", "azalea_bonsai");

    /**
     * TAB splits this list, placing the three camellias before TALL_FLOWERS and the three
     * chrysanthemums after them, so its order differs from this one.
     */
    public static final List<String> SMALL_FLOWERS = List.of(
            "red_camellia",
            "pink_camellia",
            "white_camellia",
            "golden_pompon_chrysanthemum",
            "snow_pompon_chrysanthemum",
            "plum_pompon_chrysanthemum");

    public static final List<String> TALL_FLOWERS = List.of(
            "coral_tree_peony",
            "blush_tree_peony",
            "magenta_tree_peony");

    /**
     * Each stone lantern box is centered on x and z. For kasuga (4 to 12), ShapeHelper.rotate maps
     * EAST (4,4) to (12,4) and (12,12) to (4,12), and min/max gives 4 to 12 again, so every facing
     * yields the same shape. Records compare array fields by reference, so equal numbers in
     * distinct arrays are not equal.
     */
    public record Shaped(String id, double[] box) {
    }

    /** Stone lanterns with their north-facing shape boxes in pixels. */
    public static final List<Shaped> STONE_LANTERNS = List.of(
            new Shaped("kasuga_stone_lantern", new double[]{4, 0, 4, 12, 16, 12}),
            new Shaped("yukimi_stone_lantern", new double[]{1, 0, 1, 15, 13, 15}),
            new Shaped("oki_stone_lantern", new double[]{4, 0, 4, 12, 9, 12}));

    /**
     * light is 14, 13 and 0 for the three entries, within the 0 to 15 block light range. Their
     * boxes are centered too; for example, garden_sphere spans 4.5 to 11.5 on x and z and rises to
     * 14.
     */
    public record Tinted(String id, int defaultColor, int light, double[] box) {
    }

    /** Tintable blocks with default color, light level and shape box. */
    public static final List<Tinted> TINTED = List.of(
            new Tinted("hanging_paper_lantern", 0xD8382E, 14, new double[]{3.5, 2.5, 3.5, 12.5, 16, 12.5}),
            new Tinted("standing_paper_lantern", 0xF4EEDC, 13, new double[]{2.5, 0, 2.5, 13.5, 14, 13.5}),
            new Tinted("garden_sphere", 0x4A7FD8, 0, new double[]{4.5, 0, 4.5, 11.5, 14, 11.5}));

    /**
     * TAB repeats these in the same order, followed by music_box_flower, which has no list.
     */
    public static final List<String> ARCHES = List.of(
            "rose_flower_arch",
            "wisteria_flower_arch",
            "jasmine_flower_arch");

    /**
     * Only glowing_umbrella_mushroom has a nonzero light, 12.
     */
    public record Umbrella(String id, int light) {
    }

    /** Umbrella mushrooms with their light level. */
    public static final List<Umbrella> UMBRELLAS = List.of(
            new Umbrella("red_umbrella_mushroom", 0),
            new Umbrella("pink_umbrella_mushroom", 0),
            new Umbrella("glowing_umbrella_mushroom", 12));

    /**
     * Eight carpets, listed in TAB in the same order.
     */
    public static final List<String> PETAL_CARPETS = List.of(
            "pink_petal_carpet",
            "white_petal_carpet",
            "red_petal_carpet",
            "yellow_petal_carpet",
            "purple_petal_carpet",
            "orange_petal_carpet",
            "blue_petal_carpet",
            "mixed_petal_carpet");

    /**
     * These two close TAB.
     */
    public static final List<String> HAMMOCKS = List.of("striped_hammock", "macrame_hammock");

    /**
     * Ids such as japanese_moss, mossy_boulder, sky_lantern and the zen garden furniture exist
     * only in this list.
     */
    public static final List<String> TAB = List.of(
            "green_bamboo", "black_bamboo", "golden_bamboo",
            "pine_bonsai", "maple_bonsai", "wisteria_bonsai", "azalea_bonsai",
            "red_camellia", "pink_camellia", "white_camellia",
            "coral_tree_peony", "blush_tree_peony", "magenta_tree_peony",
            "golden_pompon_chrysanthemum", "snow_pompon_chrysanthemum", "plum_pompon_chrysanthemum",
            // Garden path + moss
            "japanese_moss",
            "japanese_moss_carpet",
            "mossy_boulder",
            // Stone lanterns
            "kasuga_stone_lantern",
            "yukimi_stone_lantern",
            "oki_stone_lantern",
            // Paper lanterns + sky lantern
            "hanging_paper_lantern",
            "standing_paper_lantern",
            "garden_sphere",
            "sky_lantern",
            // Zen garden furniture
            "zen_sand",
            "zen_rake",
            "stone_cairn",
            "japanese_path_stones",
            "glass_wind_chime",
            "bamboo_wind_chime",
            "shishi_odoshi",
            "wish_tree",
            // Flower arches
            "rose_flower_arch",
            "wisteria_flower_arch",
            "jasmine_flower_arch",
            "music_box_flower",
            // Umbrella mushrooms
            "red_umbrella_mushroom",
            "pink_umbrella_mushroom",
            "glowing_umbrella_mushroom",
            // Petal carpets
            "pink_petal_carpet",
            "white_petal_carpet",
            "red_petal_carpet",
            "yellow_petal_carpet",
            "purple_petal_carpet",
            "orange_petal_carpet",
            "blue_petal_carpet",
            "mixed_petal_carpet",
            // Hammocks
            "striped_hammock",
            "macrame_hammock");
}

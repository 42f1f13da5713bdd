/*
 * Keeps the garden plant catalogue as unmodifiable, ordered constant lists: flowering trees with a
 * petal flag, pink foliage and climbing vine ids, edible fruit items with nutrition, fruiting
 * plants mapped to their fruit, and the ids that may be potted. The tables are tied together only
 * by matching strings, and nothing checks them. Each fruiting plant's fruit names a FRUIT_ITEMS id
 * except cacao_tree, which points at the namespaced minecraft:cocoa_beans. POTTABLE repeats every
 * LumiFlowers.ALL id in the same order, then four extra flowers, then one sapling per TREES entry,
 * built as the tree id plus _sapling and kept in TREES order.
 */
package fr.evvanix.util;

import java.util.List;

/** Evvanix garden plants: trees, pink plants, fruits, climbers and pottable plants. */
public final class LumiGarden {
    /**
     * Private so no instance can be made; the class is only a home for static lists.
     */
    private LumiGarden() {}

    /** A flowering tree; {@code petals} marks the species that have petals. */
    public record Tree(String id, boolean petals) {}

    /**
     * Thirteen trees, four of them with petals set: magnolia, crab_apple, redbud and crape_myrtle.
     * These ids are the base names of the saplings in POTTABLE, so renaming a tree here leaves its
     * old sapling id in POTTABLE unless that list is edited too. List.of keeps this order, and the
     * list cannot be changed after class initialization.
     */
    public static final List<Tree> TREES = List.of(
        new Tree("magnolia", true),
        new Tree("crab_apple", true),
        new Tree("japanese_maple", false),
        new Tree("jacaranda", false),
        new Tree("lilac", false),
        new Tree("redbud", true),
        new Tree("golden_rain", false),
        new Tree("dogwood", false),
        new Tree("crape_myrtle", true),
        new Tree("wisteria_tree", false),
        new Tree("rowan", false),
        new Tree("rose_of_sharon", false),
        new Tree("chaste_tree", false)
    );

    /** Pink foliage plants. */
    public static final List<String> PINK_PLANTS = List.of(
        "pink_princess_philodendron", "syngonium_pink_splash", "polka_dot_plant",
        "calathea_white_fusion", "aglaonema_siam_aurora", "hoya_krimson_queen",
        "begonia_rosa_de_lima", "syngonium_neon_robusta", "tradescantia_pink_panther",
        "caladium_pink_beauty", "rubber_plant_tineke", "fittonia_pink_forest",
        "anthurium_pink_champagne", "begonia_rex_pink_crystal", "string_of_hearts"
    );

    /** Edible fruit items and their nutrition. */
    public record FruitItem(String id, int nutrition) {}
    /**
     * Fifteen fruit items with nutrition from 1 to 5. coffee_beans gives the least at 1; the
     * berries, currants, goji and mulberries give 2; strawberry and cape_gooseberry give 3; guava,
     * feijoa, pomegranate and passion_fruit give 4; and dragon_fruit gives the most at 5. FRUITS
     * refers to these ids, so an id changed here must also be changed in the matching Fruit entry.
     */
    public static final List<FruitItem> FRUIT_ITEMS = List.of(
        new FruitItem("blueberries", 2), new FruitItem("raspberries", 2),
        new FruitItem("blackberries", 2), new FruitItem("strawberry", 3),
        new FruitItem("red_currants", 2), new FruitItem("black_currants", 2),
        new FruitItem("goji_berries", 2), new FruitItem("mulberries", 2),
        new FruitItem("guava", 4), new FruitItem("feijoa", 4),
        new FruitItem("pomegranate", 4), new FruitItem("cape_gooseberry", 3),
        new FruitItem("dragon_fruit", 5), new FruitItem("passion_fruit", 4),
        new FruitItem("coffee_beans", 1));

    /** Fruiting plants and the fruit each one yields. */
    public record Fruit(String pot, String fruit) {}
    /**
     * Sixteen fruiting plants, one more than FRUIT_ITEMS, because the cacao_tree entry yields the
     * namespaced minecraft:cocoa_beans rather than an item from that list. The other fifteen pair
     * up with FRUIT_ITEMS one to one and in the same order; for example, dwarf_guava yields guava,
     * which is worth 4 nutrition. The pot field holds the plant id, and none of these plant ids
     * appears in POTTABLE.
     */
    public static final List<Fruit> FRUITS = List.of(
        new Fruit("blueberry_bush", "blueberries"), new Fruit("raspberry_bush", "raspberries"),
        new Fruit("blackberry_bush", "blackberries"), new Fruit("strawberry_plant", "strawberry"),
        new Fruit("red_currant_bush", "red_currants"), new Fruit("black_currant_bush", "black_currants"),
        new Fruit("goji_bush", "goji_berries"), new Fruit("dwarf_mulberry", "mulberries"),
        new Fruit("dwarf_guava", "guava"), new Fruit("feijoa_tree", "feijoa"),
        new Fruit("dwarf_pomegranate", "pomegranate"), new Fruit("cape_gooseberry_plant", "cape_gooseberry"),
        new Fruit("dragon_fruit_cactus", "dragon_fruit"), new Fruit("passion_fruit_vine", "passion_fruit"),
        new Fruit("coffee_plant", "coffee_beans"), new Fruit("cacao_tree", "minecraft:cocoa_beans"));

    /** Climbing vines. */
    public static final List<String> CLIMBERS = List.of(
        "virginia_creeper", "trumpet_vine", "climbing_rose", "clematis", "star_jasmine",
        "flame_vine", "blue_sky_vine", "bougainvillea", "jade_vine", "allamanda",
        "bleeding_heart_vine", "mandevilla", "english_ivy", "creeping_fig", "lady_slipper_vine"
    );

    /** Every plant that can be potted. */
    public static final List<String> POTTABLE = List.of(
        // flowers (same ids as LumiFlowers.ALL)
        "cosmic_cobalt_star_bloom", "egyptian_purple_star_bloom", "original_purple_star_bloom",
        "juicy_purple_star_bloom", "lemony_star_bloom",
        "sunset_orange_hibiscus", "boysenberry_hibiscus", "light_crimson_hibiscus",
        "goldenrod_hibiscus", "persimmon_hibiscus", "honey_quartz_hibiscus",
        "persimmon_bird_of_paradise", "honey_quartz_bird_of_paradise",
        "sunset_orange_bird_of_paradise", "princeton_orange_bird_of_paradise", "chartreuse_bird_of_paradise",
        "light_crimson_anthurium", "tomato_jam_anthurium", "boysenberry_anthurium",
        "vanilla_custard_anthurium", "blush_rose_anthurium",
        "blush_rose_alstroemeria", "tomato_jam_alstroemeria", "vanilla_custard_alstroemeria",
        "princeton_orange_alstroemeria", "light_crimson_alstroemeria",
        "vanilla_custard_lily", "blush_rose_lily", "princeton_orange_lily", "cream_lily", "limestone_lily",
        "juicy_purple_tulip", "original_purple_tulip", "egyptian_purple_tulip", "lemony_tulip",
        "blush_rose_tulip", "tomato_jam_tulip", "vanilla_custard_tulip", "princeton_orange_tulip",
        "sunset_orange_tulip", "goldenrod_tulip", "light_crimson_tulip", "boysenberry_tulip",
        "aubergine_tulip", "cream_tulip", "plum_tulip", "cosmic_cobalt_tulip",
        "persimmon_tulip", "honey_quartz_tulip", "rubine_tulip", "camel_coat_tulip",
        "sienna_chrysanthemum", "cocoa_brown_chrysanthemum", "jasmine_chrysanthemum",
        "nutmeg_wood_chrysanthemum", "goldenrod_chrysanthemum", "chocolate_rain_chrysanthemum",
        "chestnut_bisque_dried_flowers", "must_love_dogs_dried_flowers", "chocolate_rain_dried_flowers",
        "camel_coat_dried_flowers", "taupe_dried_flowers", "bakers_dream_dried_flowers",
        "mocha_delight_dried_flowers", "brown_bramble_dried_flowers", "seal_brown_dried_flowers",
        "drab_dark_brown_dried_flowers", "wood_bark_dried_flowers", "chocolate_castle_dried_flowers",
        "severely_burnt_toast_dried_flowers", "baby_bear_dried_flowers", "boho_dried_flowers",
        "eucalyptus_eucalyptus_branch", "moss_gardens_eucalyptus_branch", "forestry_eucalyptus_branch",
        "dark_slate_gray_eucalyptus_branch",
        "forestry_fern", "moss_gardens_fern", "khaki_fern", "army_fern", "olive_fern", "chartreuse_fern",
        "rubine_rose", "plum_rose", "aubergine_rose", "tamarind_rose", "cream_rose", "camel_coat_rose",
        "light_crimson_rose", "italian_roast_rose", "black_raspberry_rose", "bistre_rose",
        "blush_rose_peony", "cream_peony", "rubine_peony", "plum_peony", "bakers_dream_peony",
        "cream_calla", "limestone_calla", "aubergine_calla", "plum_calla",
        "italian_roast_calla", "balsamico_calla", "espresso_bar_calla",
        "moonflower", "firefly_flower", "flying_dandelion", "rainbow_flower",
        // tree saplings
        "magnolia_sapling", "crab_apple_sapling", "japanese_maple_sapling", "jacaranda_sapling",
        "lilac_sapling", "redbud_sapling", "golden_rain_sapling", "dogwood_sapling",
        "crape_myrtle_sapling", "wisteria_tree_sapling", "rowan_sapling", "rose_of_sharon_sapling",
        "chaste_tree_sapling"
    );
}

/*
 * Holds fixed, immutable lists for a wild-garden content set. It covers teas (each with an
 * ingredient rule, effect name, duration and color), sun and rain flowers, greenhouse materials,
 * butterflies, koi, pond plants and one flat TAB list of ids in display order. Every collection is
 * built once with List.of, so it cannot be changed and would throw at class load on a null
 * element. TAB is written out by hand rather than derived, so adding to a content list does not
 * add to TAB; the two must be kept in step.
 */
package fr.evvanix.util;

import java.util.List;

/** Content lists for teas, weather flowers, greenhouses, pond life and the creative tab order. */
public final class LumiWild {

    /**
     * Private and empty so this holder of constants cannot be instantiated.
     */
    private LumiWild() {
    }

    /**
     * ingredient holds one or more alternatives joined by |, each with a prefix such as item:,
     * suffix: or contains:. color is written as six hex digits.
     */
    public record Tea(String id, String ingredient, String effect, int duration, int color) {
    }

    /**
     * sun is true for the first three entries of WEATHER_FLOWERS and false for the last three.
     */
    public record WeatherFlower(String id, boolean sun) {
    }

    /**
     * Eleven teas, listed in TAB in this same order. rose_tea is the only one with several
     * alternatives: a suffix match on _rose, then two item ids.
     */
    public static final List<Tea> TEAS = List.of(
            new Tea("chamomile_tea", "item:minecraft:oxeye_daisy", "REGENERATION", 300, 0xECCE5C),
            new Tea("rose_tea", "suffix:_rose|item:minecraft:rose_bush|item:minecraft:poppy", "ABSORPTION", 1200, 0xD65878),
            new Tea("hibiscus_tea", "contains:hibiscus", "DIG_SPEED", 1200, 0xBA203E),
            new Tea("jasmine_tea", "item:evvanix:star_jasmine", "MOVEMENT_SPEED", 1200, 0xD6DC8C),
            new Tea("moonflower_tea", "item:evvanix:moonflower", "NIGHT_VISION", 2400, 0x96AAE6),
            new Tea("lilac_tea", "item:minecraft:lilac", "JUMP", 1200, 0xBE96DC),
            new Tea("sakura_tea", "item:minecraft:pink_petals", "SLOW_FALLING", 1200, 0xF6B0C8),
            new Tea("lemon_tea", "item:evvanix:lemon", "DAMAGE_RESISTANCE", 900, 0xF0D650),
            new Tea("orange_tea", "item:evvanix:orange", "FIRE_RESISTANCE", 1800, 0xEC8C32),
            new Tea("wisteria_tea", "contains:wisteria", "WATER_BREATHING", 1800, 0xA082DC),
            new Tea("glow_berry_tea", "contains:glow_berries", "GLOWING", 1200, 0xFABE46));

    /**
     * None of these ids appear in TAB.
     */
    public static final List<String> PETALS = List.of(
            "magnolia",
            "crab_apple",
            "japanese_maple",
            "jacaranda",
            "lilac",
            "redbud",
            "golden_rain",
            "dogwood",
            "crape_myrtle",
            "wisteria_tree",
            "rowan",
            "rose_of_sharon",
            "chaste_tree");

    public static final List<WeatherFlower> WEATHER_FLOWERS = List.of(
            new WeatherFlower("sun_tulip", true),
            new WeatherFlower("morning_glory", true),
            new WeatherFlower("dawn_poppy", true),
            new WeatherFlower("rain_lily", false),
            new WeatherFlower("storm_orchid", false),
            new WeatherFlower("dew_bell", false));

    /**
     * In TAB each material becomes five ids, greenhouse_<material>_ followed by glass, pane, roof,
     * slab and door. For example, iron gives greenhouse_iron_glass through greenhouse_iron_door.
     */
    public static final List<String> GREENHOUSES = List.of("wood", "iron", "stained");

    /**
     * In TAB each name gains the suffix _butterfly_jar in this order, so monarch becomes
     * monarch_butterfly_jar; butterfly_spawn_egg follows them.
     */
    public static final List<String> BUTTERFLIES =
            List.of("monarch", "morpho", "rose", "lemon", "glasswing", "lilac");

    /**
     * No koi variety appears by name in TAB; only koi_bucket and koi_spawn_egg do.
     */
    public static final List<String> KOIS = List.of("kohaku", "showa", "ogon", "tancho", "asagi");

    /**
     * TAB lists these four lilies, then duckweed, then the four TALL_WATER_PLANTS in their list
     * order.
     */
    public static final List<String> LILIES =
            List.of("white_water_lily", "pink_water_lily", "yellow_water_lily", "purple_water_lily");

    public static final List<String> TALL_WATER_PLANTS =
            List.of("cattail", "blue_water_iris", "purple_water_iris", "yellow_water_iris");

    /**
     * Groups follow the inline comments and mirror the content lists above. Ids such as
     * painter_palette, teapot, tea_cup, glass_jar, firefly_jar and the stepping stones have no
     * list of their own.
     */
    public static final List<String> TAB = List.of(
            "painter_palette",
            "teapot",
            "tea_cup",
            // Tea drinks
            "chamomile_tea",
            "rose_tea",
            "hibiscus_tea",
            "jasmine_tea",
            "moonflower_tea",
            "lilac_tea",
            "sakura_tea",
            "lemon_tea",
            "orange_tea",
            "wisteria_tea",
            "glow_berry_tea",
            // Weather flowers
            "sun_tulip",
            "morning_glory",
            "dawn_poppy",
            "rain_lily",
            "storm_orchid",
            "dew_bell",
            // Greenhouses
            "greenhouse_wood_glass",
            "greenhouse_wood_pane",
            "greenhouse_wood_roof",
            "greenhouse_wood_slab",
            "greenhouse_wood_door",
            "greenhouse_iron_glass",
            "greenhouse_iron_pane",
            "greenhouse_iron_roof",
            "greenhouse_iron_slab",
            "greenhouse_iron_door",
            "greenhouse_stained_glass",
            "greenhouse_stained_pane",
            "greenhouse_stained_roof",
            "greenhouse_stained_slab",
            "greenhouse_stained_door",
            // Glass jar + firefly
            "glass_jar",
            "firefly_jar",
            // Butterflies
            "monarch_butterfly_jar",
            "morpho_butterfly_jar",
            "rose_butterfly_jar",
            "lemon_butterfly_jar",
            "glasswing_butterfly_jar",
            "lilac_butterfly_jar",
            "butterfly_spawn_egg",
            // Pond plants
            "white_water_lily",
            "pink_water_lily",
            "yellow_water_lily",
            "purple_water_lily",
            "duckweed",
            "cattail",
            "blue_water_iris",
            "purple_water_iris",
            "yellow_water_iris",
            "stepping_stone",
            "mossy_stepping_stone",
            // Koi
            "koi_bucket",
            "koi_spawn_egg");
}

/*
 * Holds a fixed table of flower ids, each paired with a light value of either 12 or 0, as one
 * unmodifiable ordered list. Entries are plain records and there is no lookup map, so finding a
 * flower by id means scanning ALL. The same ids are written out again by hand in
 * LumiGarden.POTTABLE, so a flower added or renamed here must also be changed there to stay
 * pottable.
 */
package fr.evvanix.util;

import java.util.List;

/**
 * Constant holder only: it is final and has a private constructor, so its single use is the static
 * ALL list.
 */
public final class LumiFlowers {
    /**
     * One flower entry: the id string and its light value. For example, cosmic_cobalt_star_bloom
     * carries 12 while sunset_orange_hibiscus carries 0. As a record it has value equality, so two
     * Defs with the same id and light are equal.
     */
    public record Def(String id, int light) {}

    /**
     * Built with List.of, so the list cannot be modified and keeps this exact order, and a null
     * element would make class initialization fail. Code that iterates it sees the flowers in the
     * order written here. Only the five star_bloom entries at the head have light 12, and every
     * other entry has 0. After them come groups of hibiscus, bird of paradise, anthurium,
     * alstroemeria, lily, tulip, chrysanthemum, dried flowers, eucalyptus, fern, rose, peony and
     * calla.
     */
    public static final List<Def> ALL = List.of(
        // star blooms (light-emitting)
        new Def("cosmic_cobalt_star_bloom", 12), new Def("egyptian_purple_star_bloom", 12),
        new Def("original_purple_star_bloom", 12), new Def("juicy_purple_star_bloom", 12),
        new Def("lemony_star_bloom", 12),
        new Def("sunset_orange_hibiscus", 0), new Def("boysenberry_hibiscus", 0),
        new Def("light_crimson_hibiscus", 0), new Def("goldenrod_hibiscus", 0),
        new Def("persimmon_hibiscus", 0), new Def("honey_quartz_hibiscus", 0),
        new Def("persimmon_bird_of_paradise", 0), new Def("honey_quartz_bird_of_paradise", 0),
        new Def("sunset_orange_bird_of_paradise", 0), new Def("princeton_orange_bird_of_paradise", 0),
        new Def("chartreuse_bird_of_paradise", 0),
        new Def("light_crimson_anthurium", 0), new Def("tomato_jam_anthurium", 0),
        new Def("boysenberry_anthurium", 0), new Def("vanilla_custard_anthurium", 0),
        new Def("blush_rose_anthurium", 0),
        new Def("blush_rose_alstroemeria", 0), new Def("tomato_jam_alstroemeria", 0),
        new Def("vanilla_custard_alstroemeria", 0), new Def("princeton_orange_alstroemeria", 0),
        new Def("light_crimson_alstroemeria", 0),
        new Def("vanilla_custard_lily", 0), new Def("blush_rose_lily", 0),
        new Def("princeton_orange_lily", 0), new Def("cream_lily", 0), new Def("limestone_lily", 0),
        new Def("juicy_purple_tulip", 0), new Def("original_purple_tulip", 0),
        new Def("egyptian_purple_tulip", 0), new Def("lemony_tulip", 0),
        new Def("blush_rose_tulip", 0), new Def("tomato_jam_tulip", 0),
        new Def("vanilla_custard_tulip", 0), new Def("princeton_orange_tulip", 0),
        new Def("sunset_orange_tulip", 0), new Def("goldenrod_tulip", 0),
        new Def("light_crimson_tulip", 0), new Def("boysenberry_tulip", 0),
        new Def("aubergine_tulip", 0), new Def("cream_tulip", 0),
        new Def("plum_tulip", 0), new Def("cosmic_cobalt_tulip", 0),
        new Def("persimmon_tulip", 0), new Def("honey_quartz_tulip", 0),
        new Def("rubine_tulip", 0), new Def("camel_coat_tulip", 0),
        // chrysanthemums
        new Def("sienna_chrysanthemum", 0), new Def("cocoa_brown_chrysanthemum", 0),
        new Def("jasmine_chrysanthemum", 0), new Def("nutmeg_wood_chrysanthemum", 0),
        new Def("goldenrod_chrysanthemum", 0), new Def("chocolate_rain_chrysanthemum", 0),
        // dried flowers
        new Def("chestnut_bisque_dried_flowers", 0), new Def("must_love_dogs_dried_flowers", 0),
        new Def("chocolate_rain_dried_flowers", 0), new Def("camel_coat_dried_flowers", 0),
        new Def("taupe_dried_flowers", 0), new Def("bakers_dream_dried_flowers", 0),
        new Def("mocha_delight_dried_flowers", 0), new Def("brown_bramble_dried_flowers", 0),
        new Def("seal_brown_dried_flowers", 0), new Def("drab_dark_brown_dried_flowers", 0),
        new Def("wood_bark_dried_flowers", 0), new Def("chocolate_castle_dried_flowers", 0),
        new Def("severely_burnt_toast_dried_flowers", 0), new Def("baby_bear_dried_flowers", 0),
        new Def("boho_dried_flowers", 0),
        // eucalyptus
        new Def("eucalyptus_eucalyptus_branch", 0), new Def("moss_gardens_eucalyptus_branch", 0),
        new Def("forestry_eucalyptus_branch", 0), new Def("dark_slate_gray_eucalyptus_branch", 0),
        // ferns
        new Def("forestry_fern", 0), new Def("moss_gardens_fern", 0), new Def("khaki_fern", 0),
        new Def("army_fern", 0), new Def("olive_fern", 0), new Def("chartreuse_fern", 0),
        // roses
        new Def("rubine_rose", 0), new Def("plum_rose", 0), new Def("aubergine_rose", 0),
        new Def("tamarind_rose", 0), new Def("cream_rose", 0), new Def("camel_coat_rose", 0),
        new Def("light_crimson_rose", 0), new Def("italian_roast_rose", 0),
        new Def("black_raspberry_rose", 0), new Def("bistre_rose", 0),
        // peonies
        new Def("blush_rose_peony", 0), new Def("cream_peony", 0), new Def("rubine_peony", 0),
        new Def("plum_peony", 0), new Def("bakers_dream_peony", 0),
        // callas
        new Def("cream_calla", 0), new Def("limestone_calla", 0), new Def("aubergine_calla", 0),
        new Def("plum_calla", 0), new Def("italian_roast_calla", 0), new Def("balsamico_calla", 0),
        new Def("espresso_bar_calla", 0)
    );

    /**
     * Private so the class is never instantiated; everything it offers is static.
     */
    private LumiFlowers() {}
}

/*
 * Palette of named colours, each with a lowercase id and a packed 0xRRGGBB value; the first
 * sixteen also carry the vanilla DyeColor they stand for. nearest snaps any rgb value to the
 * closest constant using a weighted squared distance, and fromDye maps a vanilla dye to its linked
 * constant. Both methods scan values() in declaration order, so that order settles ties and
 * repeated matches.
 */
package fr.evvanix.util;

import javax.annotation.Nullable;

import net.minecraft.world.item.DyeColor;

/**
 * La palette étendue des décors colorables : les seize teintes vanilla, liées à leur teinture,
 * puis les teintes propres au mod.
 */
public enum LumiColor {
    /**
     * These sixteen are the only constants with a dye, so they are the only ones isVanilla reports
     * true for and the only ones fromDye can return for a non-null dye.
     */
    WHITE("white", 0xECEEF0, DyeColor.WHITE),
    ORANGE("orange", 0xF9801D, DyeColor.ORANGE),
    MAGENTA("magenta", 0xC74EBD, DyeColor.MAGENTA),
    LIGHT_BLUE("light_blue", 0x3AB3DA, DyeColor.LIGHT_BLUE),
    YELLOW("yellow", 0xFED83D, DyeColor.YELLOW),
    LIME("lime", 0x80C71F, DyeColor.LIME),
    PINK("pink", 0xF38BAA, DyeColor.PINK),
    GRAY("gray", 0x5A6266, DyeColor.GRAY),
    LIGHT_GRAY("light_gray", 0x9D9D97, DyeColor.LIGHT_GRAY),
    CYAN("cyan", 0x169C9C, DyeColor.CYAN),
    PURPLE("purple", 0x8932B8, DyeColor.PURPLE),
    BLUE("blue", 0x3C44AA, DyeColor.BLUE),
    BROWN("brown", 0x835432, DyeColor.BROWN),
    GREEN("green", 0x5E7C16, DyeColor.GREEN),
    RED("red", 0xB02E26, DyeColor.RED),
    BLACK("black", 0x282430, DyeColor.BLACK),

    /**
     * From here on dye is null: isVanilla is false, and fromDye(null) returns the first of these,
     * COSMIC_COBALT, because null == null.
     */
    COSMIC_COBALT("cosmic_cobalt", 0x392989, null),
    EGYPTIAN_PURPLE("egyptian_purple", 0x5F278B, null),
    ORIGINAL_PURPLE("original_purple", 0x985DC7, null),
    JUICY_PURPLE("juicy_purple", 0xD431A1, null),
    LEMONY("lemony", 0xE9F95B, null),
    SIENNA("sienna", 0x872408, null),
    COCOA_BROWN("cocoa_brown", 0xE2782F, null),
    JASMINE("jasmine", 0xF7D475, null),
    DRAB_DARK_BROWN("drab_dark_brown", 0x403314, null),
    SEAL_BROWN("seal_brown", 0x4A230E, null),
    HONEY_QUARTZ("honey_quartz", 0xF7B720, null),
    CHARTREUSE("chartreuse", 0xD8CF00, null),
    PERSIMMON("persimmon", 0xF35900, null),
    KHAKI("khaki", 0x6D7636, null),
    ARMY("army", 0x42421E, null),
    DARK_SLATE_GRAY("dark_slate_gray", 0x2A5F64, null),
    SUNSET_ORANGE("sunset_orange", 0xF45140, null),
    BOYSENBERRY("boysenberry", 0x922764, null),
    LIGHT_CRIMSON("light_crimson", 0xF25F88, null),
    GOLDENROD("goldenrod", 0xFBBD2F, null),
    BLUSH_ROSE("blush_rose", 0xDC4F7C, null),
    TOMATO_JAM("tomato_jam", 0xC42B34, null),
    VANILLA_CUSTARD("vanilla_custard", 0xFCE9AB, null),
    PRINCETON_ORANGE("princeton_orange", 0xFC8A2D, null),
    OLIVE("olive", 0x9E9820, null),
    SEVERELY_BURNT_TOAST("severely_burnt_toast", 0x261302, null),
    CHOCOLATE_CASTLE("chocolate_castle", 0x412408, null),
    BROWN_BRAMBLE("brown_bramble", 0x53391D, null),
    NUTMEG_WOOD("nutmeg_wood", 0x693606, null),
    CHOCOLATE_RAIN("chocolate_rain", 0x754F2B, null),
    MUST_LOVE_DOGS("must_love_dogs", 0x9C6B45, null),
    CHESTNUT_BISQUE("chestnut_bisque", 0xC09D86, null),
    BABY_BEAR("baby_bear", 0x6A5745, null),
    BISTRE("bistre", 0x3B2C20, null),
    BLACK_RASPBERRY("black_raspberry", 0x14130A, null),
    FORESTRY("forestry", 0x2F3D20, null),
    MOSS_GARDENS("moss_gardens", 0x758956, null),
    BAKERS_DREAM("bakers_dream", 0xC89674, null),
    MOCHA_DELIGHT("mocha_delight", 0x91664A, null),
    ESPRESSO_BAR("espresso_bar", 0x5C402F, null),
    WOOD_BARK("wood_bark", 0x332116, null),
    BALSAMICO("balsamico", 0x160C06, null),
    CAMEL_COAT("camel_coat", 0xC6B39A, null),
    BOHO("boho", 0x7B694E, null),
    RUBINE("rubine", 0x8D3A3C, null),
    TAMARIND("tamarind", 0x3B1319, null),
    ITALIAN_ROAST("italian_roast", 0x280B0F, null),
    PLUM("plum", 0x4A1F27, null),
    TAUPE("taupe", 0x8A7B6D, null),
    CREAM("cream", 0xE5DCC9, null),
    EUCALYPTUS("eucalyptus", 0x5B6650, null),
    AUBERGINE("aubergine", 0x3D1533, null),
    LIMESTONE("limestone", 0xDCD0B8, null);

    /**
     * Lowercase form of the constant's name, for example light_blue for LIGHT_BLUE.
     */
    private final String id;
    /**
     * Packed as 0xRRGGBB with no alpha byte; for example ORANGE's 0xF9801D splits into r=249,
     * g=128, b=29.
     */
    private final int rgb;
    @Nullable
    private final DyeColor dye;

    LumiColor(String id, int rgb, @Nullable DyeColor dye) {
        this.id = id;
        this.rgb = rgb;
        this.dye = dye;
    }

    public String getId() {
        return id;
    }

    public int getRgb() {
        return rgb;
    }

    /** Vrai pour les teintes liées à une teinture vanilla. */
    public boolean isVanilla() {
        return dye != null;
    }

    /** Teinte canonique : celle dont la distance visuelle au rgb donné est la plus faible. */
    public static LumiColor nearest(int rgb) {
        // Shifts bind tighter than &, so each channel is (rgb >> n) & 0xFF, and any bits above the
        // low 24, such as an alpha byte, are dropped.
        int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, b = rgb & 0xFF;
        // WHITE is only a placeholder: with bestDistance at Long.MAX_VALUE, the first constant in
        // values(), which is also WHITE, wins the first comparison.
        LumiColor best = WHITE;
        long bestDistance = Long.MAX_VALUE;
        for (LumiColor color : values()) {
            int cr = color.rgb >> 16 & 0xFF, cg = color.rgb >> 8 & 0xFF, cb = color.rgb & 0xFF;
            // Distance pondérée : le vert compte le plus, puis le bleu, puis le rouge.
            long distance = 2L * (r - cr) * (r - cr) + 4L * (g - cg) * (g - cg) + 3L * (b - cb) * (b - cb);
            // The strict < keeps the earlier constant on a tie. For example, nearest(0xECEEF0)
            // gives WHITE at distance 0, and for 0xFFFFFF WHITE scores 2*19² + 4*17² + 3*15² = 722
            // + 1156 + 675 = 2553.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = color;
            }
        }
        return best;
    }

    /** La teinte liée à la teinture vanilla donnée ; {@link #WHITE} à défaut. */
    public static LumiColor fromDye(DyeColor dyeColor) {
        for (LumiColor color : values()) {
            // Enum constants can be compared with ==; the first constant whose dye matches is
            // returned.
            if (color.dye == dyeColor) return color;
        }
        // Reached only if no constant holds the given dye.
        return WHITE;
    }
}

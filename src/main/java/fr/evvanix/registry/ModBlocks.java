/*
 * Declares the mod's blocks: standalone blocks as single static fields, and families produced by
 * loops over LumiColor.values(), HOUSEPLANT_IDS and LumiFlowers.ALL, each loop storing the
 * returned handle in a map keyed by color or id. Field initializers and static blocks run top to
 * bottom, so BLOCKS and every map already exist when the loops fill them, and names reach BLOCKS
 * in that same order. As with any DeferredRegister, BLOCKS has to be registered on the mod event
 * bus before the suppliers are called.
 */
package fr.evvanix.registry;

import fr.evvanix.block.BellflowerBlock;
import fr.evvanix.block.BouncyMushroomBlock;
import fr.evvanix.block.ColoredGlowVinesBlock;
import fr.evvanix.block.ColoredGlowVinesPlantBlock;
import fr.evvanix.block.ColoredLanternBlock;
import fr.evvanix.block.ColoredMossBlock;
import fr.evvanix.block.ColoredMossCarpetBlock;
import fr.evvanix.block.CrystalFlowerBlock;
import fr.evvanix.block.FireflyFlowerBlock;
import fr.evvanix.block.FlowerGarlandBlock;
import fr.evvanix.block.FloweryMossCarpetBlock;
import fr.evvanix.block.FlyingDandelionBlock;
import fr.evvanix.block.GiantLilyPadBlock;
import fr.evvanix.block.GlowGrassBlock;
import fr.evvanix.block.GlowLotusBlock;
import fr.evvanix.block.GlowMushroomBlock;
import fr.evvanix.block.HangingPotBlock;
import fr.evvanix.block.HousePlantBlock;
import fr.evvanix.block.LumiFlowerBlock;
import fr.evvanix.block.LumiPlantBlock;
import fr.evvanix.block.MoonflowerBlock;
import fr.evvanix.block.WisteriaBlock;
import fr.evvanix.block.WisteriaPlantBlock;
import fr.evvanix.util.LumiColor;
import fr.evvanix.util.LumiFlowers;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block registered by this class shares one DeferredRegister under the "evvanix"
 * namespace. The maps hold RegistryObject handles only; the block suppliers run later, when BLOCKS
 * performs its registration.
 */
public final class ModBlocks {

    /**
     * Declared above every BLOCKS.register call in this class; moving it below any of them would
     * leave it null during static initialization and throw a NullPointerException.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "evvanix");

    /**
     * An EnumMap iterates in LumiColor declaration order regardless of insertion order; once the
     * static blocks have run, each of these maps holds one entry per LumiColor constant.
     */
    public static final Map<LumiColor, RegistryObject<Block>> LANTERNS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> MOSS_BLOCKS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> MOSS_CARPETS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> GLOW_VINES = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> GLOW_VINES_PLANT = new EnumMap<>(LumiColor.class);

    /**
     * Keyed by LumiFlowers.Def id and kept in LumiFlowers.ALL order by LinkedHashMap; a duplicate
     * id would already fail inside BLOCKS.register, which rejects a repeated name, before put
     * runs.
     */
    public static final Map<String, RegistryObject<Block>> FLOWERS = new LinkedHashMap<>();

    public static final Map<LumiColor, RegistryObject<Block>> WISTERIA = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> WISTERIA_PLANT = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> GLOW_LOTUS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> GLOW_MUSHROOMS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> FLOWERY_MOSS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> GARLANDS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> HANGING_POTS = new EnumMap<>(LumiColor.class);

    /**
     * Each id serves unchanged as both the registry name and the HOUSEPLANTS key, so every entry
     * must be a valid lowercase registry path.
     */
    public static final List<String> HOUSEPLANT_IDS = List.of(
            "potted_fern", "monstera", "flowering_cactus", "snake_plant", "olive_tree");
    public static final Map<String, RegistryObject<Block>> HOUSEPLANTS = new LinkedHashMap<>();

    public static final Map<LumiColor, RegistryObject<Block>> GLOW_GRASS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> BELLFLOWERS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> CRYSTAL_FLOWERS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Block>> BOUNCY_MUSHROOMS = new EnumMap<>(LumiColor.class);

    /**
     * The lambda is evaluated per block state: 12 where MoonflowerBlock.OPEN is true, 0 where it
     * is false.
     */
    public static final RegistryObject<Block> MOONFLOWER = BLOCKS.register("moonflower",
            () -> new MoonflowerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                    .m_222979_(BlockBehaviour.OffsetType.NONE)
                    .m_60977_()
                    .m_60953_(s -> s.m_61143_(MoonflowerBlock.OPEN) ? 12 : 0)));

    /**
     * Constant lambda: every state of this block yields 6.
     */
    public static final RegistryObject<Block> FIREFLY_FLOWER = BLOCKS.register("firefly_flower",
            () -> new FireflyFlowerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                    .m_222979_(BlockBehaviour.OffsetType.NONE)
                    .m_60953_(s -> 6)));

    public static final RegistryObject<Block> FLYING_DANDELION = BLOCKS.register("flying_dandelion",
            () -> new FlyingDandelionBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                    .m_222979_(BlockBehaviour.OffsetType.NONE)));

    /**
     * CHAMELEON_FLOWER and RAINBOW_FLOWER are the only blocks built on the generic LumiPlantBlock,
     * each with a shape from Block.m_49796_ and the flag false; they differ in shape arguments,
     * 4..12 here against 3..13, and only the rainbow variant adds a state lambda.
     */
    public static final RegistryObject<Block> CHAMELEON_FLOWER = BLOCKS.register("chameleon_flower",
            () -> new LumiPlantBlock(Block.m_49796_(4, 0, 4, 12, 13, 12), false,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                            .m_222979_(BlockBehaviour.OffsetType.NONE)));

    public static final RegistryObject<Block> RAINBOW_FLOWER = BLOCKS.register("rainbow_flower",
            () -> new LumiPlantBlock(Block.m_49796_(3, 0, 3, 13, 13, 13), false,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                            .m_222979_(BlockBehaviour.OffsetType.NONE)
                            .m_60953_(s -> 4)));

    /**
     * Starts from empty properties instead of a vanilla template; both three-argument lambdas
     * return false for every state, level and position.
     */
    public static final RegistryObject<Block> VINE_CURTAIN = BLOCKS.register("vine_curtain",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60955_()
                    .m_60978_(0.2f)
                    .m_60918_(SoundType.f_56760_)
                    .m_60960_((s, l, p) -> false)
                    .m_60971_((s, l, p) -> false)));

    /**
     * Uses the same vanilla template, Blocks.f_50196_, as every GLOW_LOTUS color registered below.
     */
    public static final RegistryObject<Block> GIANT_LILY_PAD = BLOCKS.register("giant_lily_pad",
            () -> new GiantLilyPadBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50196_)));

    static {
        // Registry names are the color id plus a fixed suffix: if getId() returned "pink", this
        // pass would register pink_lantern, pink_moss_block, pink_moss_carpet, pink_glow_vines and
        // pink_glow_vines_plant.
        for (LumiColor lc : LumiColor.values()) {
            String id = lc.getId();
            // lc is a fresh effectively final variable on each pass, so every supplier keeps its
            // own color even though it runs only later, when BLOCKS registers.
            LANTERNS.put(lc, BLOCKS.register(id + "_lantern",
                    () -> new ColoredLanternBlock(lc, BlockBehaviour.Properties.m_60926_(Blocks.f_50681_))));
            MOSS_BLOCKS.put(lc, BLOCKS.register(id + "_moss_block",
                    () -> new ColoredMossBlock(lc, BlockBehaviour.Properties.m_60926_(Blocks.f_152544_))));
            MOSS_CARPETS.put(lc, BLOCKS.register(id + "_moss_carpet",
                    () -> new ColoredMossCarpetBlock(lc, BlockBehaviour.Properties.m_60926_(Blocks.f_152543_))));
            GLOW_VINES.put(lc, BLOCKS.register(id + "_glow_vines",
                    () -> new ColoredGlowVinesBlock(lc, BlockBehaviour.Properties.m_60926_(Blocks.f_152538_))));
            GLOW_VINES_PLANT.put(lc, BLOCKS.register(id + "_glow_vines_plant",
                    () -> new ColoredGlowVinesPlantBlock(lc, BlockBehaviour.Properties.m_60926_(Blocks.f_152539_))));
        }
    }

    static {
        // Runs after the first color loop, so all five families above are queued for every color
        // before any wisteria; inside one loop the families interleave color by color.
        for (LumiColor lc : LumiColor.values()) {
            String id = lc.getId();
            // WISTERIA, WISTERIA_PLANT and GARLANDS all pass SoundType.f_154674_ to m_60918_.
            WISTERIA.put(lc, BLOCKS.register(id + "_wisteria",
                    () -> new WisteriaBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50702_)
                                    .m_60918_(SoundType.f_154674_))));
            WISTERIA_PLANT.put(lc, BLOCKS.register(id + "_wisteria_plant",
                    () -> new WisteriaPlantBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50703_)
                                    .m_60918_(SoundType.f_154674_))));
            // Lotus and glow mushrooms both use a constant lambda returning 10 for every state.
            GLOW_LOTUS.put(lc, BLOCKS.register(id + "_glow_lotus",
                    () -> new GlowLotusBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50196_)
                                    .m_60953_(s -> 10))));
            GLOW_MUSHROOMS.put(lc, BLOCKS.register(id + "_glow_mushrooms",
                    () -> new GlowMushroomBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                                    .m_222979_(BlockBehaviour.OffsetType.NONE)
                                    .m_60918_(SoundType.f_56711_)
                                    .m_60953_(s -> 10))));
            FLOWERY_MOSS.put(lc, BLOCKS.register(id + "_flowery_moss",
                    () -> new FloweryMossCarpetBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_152543_))));
            // Garlands and hanging pots start from empty properties and set PushReaction.DESTROY,
            // so a piston destroys them instead of moving them.
            GARLANDS.put(lc, BLOCKS.register(id + "_flower_garland",
                    () -> new FlowerGarlandBlock(lc,
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60910_().m_60966_().m_60955_()
                                    .m_60918_(SoundType.f_154674_)
                                    .m_278166_(PushReaction.DESTROY))));
            HANGING_POTS.put(lc, BLOCKS.register(id + "_hanging_pot",
                    () -> new HangingPotBlock(lc,
                            BlockBehaviour.Properties.m_284310_()
                                    .m_60978_(0.5f)
                                    .m_60955_()
                                    .m_60918_(SoundType.f_56742_)
                                    .m_278166_(PushReaction.DESTROY))));
        }
    }

    static {
        for (LumiColor lc : LumiColor.values()) {
            String id = lc.getId();
            // Returns 12 for states where GlowGrassBlock.LIT is true and 2 otherwise, so even
            // unlit grass yields a non-zero value; OffsetType.XZ, unlike the NONE used by the
            // other flowers, lets the position shift horizontally.
            GLOW_GRASS.put(lc, BLOCKS.register(id + "_glow_grass",
                    () -> new GlowGrassBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                                    .m_222979_(BlockBehaviour.OffsetType.XZ)
                                    .m_60953_(s -> s.m_61143_(GlowGrassBlock.LIT) ? 12 : 2))));
            BELLFLOWERS.put(lc, BLOCKS.register(id + "_bellflowers",
                    () -> new BellflowerBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                                    .m_222979_(BlockBehaviour.OffsetType.NONE))));
            // Shares the m_60977_ call with MOONFLOWER alone, and returns a constant 7 for every
            // state.
            CRYSTAL_FLOWERS.put(lc, BLOCKS.register(id + "_crystal_flower",
                    () -> new CrystalFlowerBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                                    .m_222979_(BlockBehaviour.OffsetType.NONE)
                                    .m_60977_()
                                    .m_60918_(SoundType.f_154655_)
                                    .m_60953_(s -> 7))));
            BOUNCY_MUSHROOMS.put(lc, BLOCKS.register(id + "_bouncy_mushroom",
                    () -> new BouncyMushroomBlock(lc,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50374_))));
        }
    }

    static {
        // All five houseplants share one class and template; only the registry name, taken
        // unchanged from HOUSEPLANT_IDS, tells them apart.
        for (String id : HOUSEPLANT_IDS) {
            HOUSEPLANTS.put(id, BLOCKS.register(id,
                    () -> new HousePlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50276_))));
        }
    }

    static {
        for (LumiFlowers.Def def : LumiFlowers.ALL) {
            // Copied into a local so the supplier captures only this int rather than def; each
            // state of the flower then returns that same value.
            int light = def.light();
            FLOWERS.put(def.id(), BLOCKS.register(def.id(),
                    () -> new LumiFlowerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)
                            .m_222979_(BlockBehaviour.OffsetType.XZ)
                            .m_60953_(s -> light))));
        }
    }

    private ModBlocks() {
    }
}

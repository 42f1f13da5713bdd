/*
 * Registers the zen-themed blocks, their items, one particle type and one block entity type into
 * deferred registers owned by other registry classes, all while this class is being initialized.
 * The static block walks the id lists in LumiZen and calls block(), which registers a block and,
 * through item(), its item, recording every item in ITEMS in registration order. Tinted blocks are
 * also collected in TINTED, and TINTED_DECOR reads that list when its own supplier runs. Calling
 * init() only forces the class to load, so these registrations run before the registers fire.
 */
package fr.evvanix.registry;

import fr.evvanix.block.BenchBlock;
import fr.evvanix.block.DecorShapeBlock;
import fr.evvanix.block.FacingDecorBlock;
import fr.evvanix.block.FlowerArchBlock;
import fr.evvanix.block.LumiFlowerBlock;
import fr.evvanix.block.MusicBoxFlowerBlock;
import fr.evvanix.block.ShishiOdoshiBlock;
import fr.evvanix.block.TintedDecorBlock;
import fr.evvanix.block.UmbrellaCapEdgeBlock;
import fr.evvanix.block.UmbrellaMushroomBlock;
import fr.evvanix.block.WindChimeBlock;
import fr.evvanix.block.WishTreeBlock;
import fr.evvanix.block.ZenBambooBlock;
import fr.evvanix.block.ZenSandBlock;
import fr.evvanix.blockentity.TintedDecorBlockEntity;
import fr.evvanix.item.SkyLanternItem;
import fr.evvanix.item.TooltipBlockItem;
import fr.evvanix.item.ZenRakeItem;
import fr.evvanix.util.LumiZen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.RegistryObject;

// Registre du thème zen : bambous, fleurs, lanternes, jardin de sable et décors.
public final class ModZen {

    private ModZen() {}

    /** Items enregistrés ici, dans l'ordre d'enregistrement. */
    public static final Map<String, RegistryObject<Item>> ITEMS
            = new LinkedHashMap<>();

    /** Blocs teintables, rattachés au type de bloc-entité TINTED_DECOR. */
    public static final List<RegistryObject<Block>> TINTED = new ArrayList<>();

    /**
     * Goes into ModWild.PARTICLES rather than a register of this class; it shares the id
     * sky_lantern with the item registered further down, but the two are separate registry
     * entries.
     */
    public static final RegistryObject<SimpleParticleType> SKY_LANTERN =
            ModWild.PARTICLES.register("sky_lantern", () -> new SimpleParticleType(true));

    /**
     * Registered straight into ModBlocks.BLOCKS without going through block(), so this block gets
     * no item and no entry in ITEMS.
     */
    public static final RegistryObject<Block> CAP_EDGE =
            ModBlocks.BLOCKS.register("umbrella_cap_edge",
                    () -> new UmbrellaCapEdgeBlock(
                            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_)
                                    .m_60978_(0.5F).m_60918_(SoundType.f_56711_).m_60955_().m_222994_()));

    /**
     * Registers the block under id, then an item under the same id. When item is null the item is
     * a plain BlockItem with default properties; otherwise the function builds the item from the
     * registered block. Both suppliers run only when the registers fire, and blockEntry.get()
     * inside the item supplier relies on Forge registering blocks before items. The block entry is
     * returned so that callers such as the tinted loop can keep it.
     */
    private static RegistryObject<Block> block(String id,
                                               Supplier<Block> block,
                                               Function<Block, Item> item) {
        RegistryObject<Block> blockEntry = ModBlocks.BLOCKS.register(id, block);
        // The null test sits inside the supplier, so it is only evaluated when the item is
        // actually created.
        item(id, () -> item != null ? item.apply(blockEntry.get())
                : new BlockItem(blockEntry.get(), new Item.Properties()));
        return blockEntry;
    }

    /**
     * Registers in ModItems.ITEMS and mirrors the entry in ITEMS under the same id. A repeated id
     * would replace the map value but keep its first position, as LinkedHashMap does. sky_lantern
     * and zen_rake come straight here because they have no block.
     */
    private static RegistryObject<Item> item(String id, Supplier<Item> item) {
        RegistryObject<Item> entry = ModItems.ITEMS.register(id, item);
        ITEMS.put(id, entry);
        return entry;
    }

    /** Propriétés communes aux décors en pierre. */
    private static BlockBehaviour.Properties stone() {
        // Shared by the mossy boulder, the stone lanterns, the cairn, the path stones and the
        // shishi-odoshi; callers append their own settings to the returned chain.
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
                .m_60978_(1.2F).m_60918_(SoundType.f_56742_).m_60955_();
    }
    /**
     * Passes the six array values to Block.m_49796_ in index order. An array shorter than six
     * throws ArrayIndexOutOfBoundsException, and any extra values are ignored. The tinted decors
     * need this conversion, while FacingDecorBlock takes the raw array itself.
     */
    private static VoxelShape box(double[] b) {
        return Block.m_49796_(b[0], b[1], b[2], b[3], b[4], b[5]);
    }

    static {
    // ITEMS and TINTED must stay declared above this block. Static initializers run in textual
    // order, so moving either field below it would leave it null when block() or TINTED.add runs.
    for (String id : LumiZen.BAMBOOS) {
        // Every bamboo id gets identical properties and a TooltipBlockItem sharing the single key
        // tooltip.evvanix.bamboo.
        block(id, () -> new ZenBambooBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_).m_60978_(1.0F).m_60918_(SoundType.f_56754_)
                .m_60955_().m_60977_()),
                b -> new TooltipBlockItem(b,
                        "tooltip.evvanix.bamboo", new Item.Properties()));
    }

    /** Bonsaïs. */
    for (String id : LumiZen.BONSAIS) {
        // All bonsais use the same box values, handed as a raw array to FacingDecorBlock. The null
        // item function gives each one a plain BlockItem.
        block(id, () -> new FacingDecorBlock(new double[]{2.5, 0, 3.5, 13.5, 14, 12.5},
                BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60978_(0.5F)
                        .m_60918_(SoundType.f_271215_).m_60955_()), null);
    }
    /** Petites fleurs. */
    for (String id : LumiZen.SMALL_FLOWERS) {
        // Built from the properties of Blocks.f_50112_, the same source the music box flower uses
        // further down.
        block(id, () -> new LumiFlowerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)),
                null);
    }
    /** Grandes fleurs, sur deux blocs de haut. */
    for (String id : LumiZen.TALL_FLOWERS) {
        // Paired with DoubleHighBlockItem, as the arches are, so that the item places the
        // two-block-high plant.
        block(id, () -> new TallFlowerBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50358_)),
                b -> new DoubleHighBlockItem(b, new Item.Properties()));
    }
    /** Mousse japonaise et son tapis. */
    block("japanese_moss", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152544_)), null);
    block("japanese_moss_carpet", () -> new CarpetBlock(
            BlockBehaviour.Properties.m_60926_(Blocks.f_152543_)), null);
    /** Rocher moussu. */
    block("mossy_boulder", () -> new FacingDecorBlock(new double[]{2, 0, 3, 16, 10, 13},
            stone()), null);
    // Each LumiZen.Shaped entry supplies both the id and the box, which is passed raw. The
    // function s -> 15 returns the same value for every state of every lantern.
    for (LumiZen.Shaped lanterne : LumiZen.STONE_LANTERNS) {
        block(lanterne.id(), () -> new FacingDecorBlock(lanterne.box(),
                stone().m_60953_(s -> 15)), null);
    }
    /** Décors teintables ; les sphères sonnent comme du verre. */
    for (LumiZen.Tinted t : LumiZen.TINTED) {
        // Read into a local before the lambda, so the supplier captures a plain int taken from
        // this entry at loop time.
        int light = t.light();
        // The entry returned by block() is kept in TINTED so that TINTED_DECOR can list it. The
        // box is turned into a VoxelShape through box(). Any id containing "sphere" gets
        // SoundType.f_56744_, and every other id gets f_56745_.
        TINTED.add(block(t.id(), () -> new TintedDecorBlock(box(t.box()), t.defaultColor(),
                BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283930_).m_60978_(0.5F)
                        .m_60918_(t.id().contains("sphere") ? SoundType.f_56744_ : SoundType.f_56745_)
                        .m_60955_().m_60953_(s -> light)),
                b -> new TooltipBlockItem(b,
                        "tooltip.evvanix.tinted", new Item.Properties())));
    }
    /** Lanterne céleste. */
    item("sky_lantern",
            () -> new SkyLanternItem(new Item.Properties().m_41487_(16)));
    /** Sable zen et son râteau. */
    block("zen_sand", () -> new ZenSandBlock(
            BlockBehaviour.Properties.m_60926_(Blocks.f_49992_)), null);
    item("zen_rake", () -> new ZenRakeItem(
            new Item.Properties().m_41503_(128)));
    // Unlike the FacingDecorBlock entries, the cairn gets a VoxelShape built right here and uses
    // DecorShapeBlock.
    block("stone_cairn", () -> new DecorShapeBlock(
            Block.m_49796_(3, 0, 3, 13, 11, 13), stone()), null);
    // The box is only one unit high and spans most of the block, from 1 to 15 across and 3 to 14
    // deep.
    block("japanese_path_stones", () -> new FacingDecorBlock(
            new double[]{1, 0, 3, 15, 1, 14}, stone()), null);
    /** Carillons à vent. */
    block("glass_wind_chime",
            () -> new WindChimeBlock(
                    Block.m_49796_(5, 0, 5, 11, 16, 11), true,
                    BlockBehaviour.Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56744_)
                            .m_60955_().m_60910_()),
            b -> new TooltipBlockItem(b,
                    "tooltip.evvanix.wind_chime", new Item.Properties()));
    // Differs from the glass chime only by its wider box (4 to 12 instead of 5 to 11), the false
    // flag and its sound; both chimes share one tooltip key.
    block("bamboo_wind_chime",
            () -> new WindChimeBlock(
                    Block.m_49796_(4, 0, 4, 12, 16, 12), false,
                    BlockBehaviour.Properties.m_284310_().m_60978_(0.3F).m_60918_(SoundType.f_56754_)
                            .m_60955_().m_60910_()),
            b -> new TooltipBlockItem(b,
                    "tooltip.evvanix.wind_chime", new Item.Properties()));
    /** Shishi-odoshi. */
    block("shishi_odoshi", () -> new ShishiOdoshiBlock(stone().m_60977_()), null);
    /** L'arbre à souhaits. */
    block("wish_tree",
            () -> new WishTreeBlock(
                    Block.m_49796_(2, 0, 2, 14, 16, 14),
                    BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_)
                            .m_60978_(0.8F).m_60918_(SoundType.f_154666_).m_60955_()),
            b -> new TooltipBlockItem(b,
                    "tooltip.evvanix.wish_tree", new Item.Properties()));
    /** Arches fleuries, sur deux blocs de haut. */
    for (String id : LumiZen.ARCHES) {
        // Properties come from Blocks.f_50742_ with m_60955_ added on top, and each arch is paired
        // with DoubleHighBlockItem like the tall flowers.
        block(id, () -> new FlowerArchBlock(
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50742_).m_60955_()),
                b -> new DoubleHighBlockItem(b, new Item.Properties()));
    }
    /** Fleur-boîte-à-musique. */
    block("music_box_flower",
            () -> new MusicBoxFlowerBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50112_)),
            b -> new TooltipBlockItem(b,
                    "tooltip.evvanix.music_box_flower", new Item.Properties()));
    /** Parasols lumineux. */
    for (LumiZen.Umbrella parasol : LumiZen.UMBRELLAS) {
        // Same capture pattern as the tinted loop: each parasol's value is copied once and then
        // returned by the light function for every state.
        int light = parasol.light();
        block(parasol.id(), () -> new UmbrellaMushroomBlock(
                        BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60978_(0.8F)
                                .m_60918_(SoundType.f_56711_).m_60955_().m_60953_(s -> light)),
                b -> new TooltipBlockItem(b,
                        "tooltip.evvanix.umbrella_mushroom", new Item.Properties()));
    }
    /** Tapis de pétales. */
    for (String id : LumiZen.PETAL_CARPETS) {
        // Petal carpets reuse CarpetBlock with the properties of Blocks.f_50336_, overriding only
        // the sound and adding m_60955_.
        block(id, () -> new CarpetBlock(
                BlockBehaviour.Properties.m_60926_(Blocks.f_50336_)
                        .m_60918_(SoundType.f_271137_).m_60955_()), null);
    }
    /** Hamacs. */
    for (String id : LumiZen.HAMMOCKS) {
        // Hammocks reuse BenchBlock, passing 0.25 as its first argument, with properties taken
        // from Blocks.f_50041_.
        block(id, () -> new BenchBlock(0.25,
                BlockBehaviour.Properties.m_60926_(Blocks.f_50041_).m_60955_()), null);
    }
}

    /**
     * Declared after the static block, so TINTED is already filled when this field is initialized.
     * The supplier streams TINTED and calls get() on each entry only when the block entity
     * register fires, which requires the tinted blocks to be registered by then. Any block added
     * to TINTED after the supplier has run would not be in the array.
     */
    public static final RegistryObject<BlockEntityType<TintedDecorBlockEntity>>
            TINTED_DECOR = ModPatio.BLOCK_ENTITIES.register("tinted_decor",
                    () -> BlockEntityType.Builder.m_155273_(
                            TintedDecorBlockEntity::new,
                            TINTED.stream().map(RegistryObject::get).toArray(Block[]::new)).m_58966_(null));

    /**
     * Empty on purpose: calling it makes the JVM initialize the class and so run every register
     * call above. It has to be called before the deferred registers fire, or these entries are
     * missing.
     */
    public static void init() {}
}

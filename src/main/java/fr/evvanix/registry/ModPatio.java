/*
 * Queues the patio content of evvanix from the lists in LumiPatio: fruit items, flower holders,
 * benches, tile sets, fountains and jar trees. It also registers two block entity types tied to
 * the holder and tinted-water blocks, and a seat entity type. Blocks go to ModBlocks.BLOCKS and
 * items to ModItems.ITEMS through block(), which also records each item in the local ITEMS map.
 * The static initializer fills the block lists before it registers the block entity types, whose
 * suppliers read those lists only when the register fires.
 */
package fr.evvanix.registry;

import fr.evvanix.block.BenchBlock;
import fr.evvanix.block.DecorShapeBlock;
import fr.evvanix.block.FlowerHolderBlock;
import fr.evvanix.block.FountainSprayBlock;
import fr.evvanix.block.FountainWaterBlock;
import fr.evvanix.block.JarTreeBlock;
import fr.evvanix.block.LionFountainBlock;
import fr.evvanix.block.WallFountainBlock;
import fr.evvanix.blockentity.FlowerHolderBlockEntity;
import fr.evvanix.blockentity.TintedBlockEntity;
import fr.evvanix.entity.SeatEntity;
import fr.evvanix.util.LumiPatio;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModPatio {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "evvanix");
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "evvanix");

    public static final Map<String, RegistryObject<Block>> HOLDERS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> WALL_FOUNTAINS = new LinkedHashMap<>();
    /**
     * These become the valid blocks of TINTED. Only fountain_basin and fountain_bowl are added.
     */
    public static final List<RegistryObject<Block>> TINTED_WATER = new ArrayList<>();
    /**
     * Holds every wall fountain plus lion_fountain and lotus_fountain.
     */
    public static final List<RegistryObject<Block>> BIOME_WATER = new ArrayList<>();
    public static final Map<String, RegistryObject<Item>> FRUITS = new LinkedHashMap<>();
    /**
     * Every item this class registers, fruits and block items alike, keyed by id. This is a plain
     * map, not the ModItems register of the same name.
     */
    public static final Map<String, RegistryObject<Item>> ITEMS = new LinkedHashMap<>();
    /**
     * Blank finals, each assigned exactly once in the static block.
     */
    public static final RegistryObject<BlockEntityType<FlowerHolderBlockEntity>> FLOWER_HOLDER;
    public static final RegistryObject<BlockEntityType<TintedBlockEntity>> TINTED;
    public static final RegistryObject<EntityType<SeatEntity>> SEAT;

    static {
        for (LumiPatio.Fruit fruit : LumiPatio.FRUITS) {
            int food = fruit.nutrition();
            // The fruits are queued first, and FRUITS is complete before any jar tree supplier can
            // read it.
            RegistryObject<Item> item = ModItems.ITEMS.register(fruit.id(),
                    () -> new Item(new Item.Properties()
                            .m_41489_(new FoodProperties.Builder().m_38760_(food).m_38758_(0.4F).m_38767_())));
            FRUITS.put(fruit.id(), item);
            ITEMS.put(fruit.id(), item);
        }

        for (LumiPatio.Holder spec : LumiPatio.HOLDERS) {
            // An id starting with "glass_vase" picks the other MapColor and SoundType; every other
            // holder shares the second pair.
            boolean glass = spec.id().startsWith("glass_vase");
            // Built once per spec outside the supplier and captured by it. The last setter makes
            // the value depend on state: a holder with LIT set yields 10, otherwise 0.
            BlockBehaviour.Properties props = BlockBehaviour.Properties.m_284310_()
                    .m_284180_(glass ? MapColor.f_283808_ : MapColor.f_283919_)
                    .m_60978_(0.4F)
                    .m_60918_(glass ? SoundType.f_56744_ : SoundType.f_271215_)
                    .m_60955_()
                    .m_60953_(state -> state.m_61143_(FlowerHolderBlock.LIT) ? 10 : 0);
            HOLDERS.put(spec.id(), block(spec.id(), () -> new FlowerHolderBlock(spec, props)));
        }

        for (LumiPatio.Bench bench : LumiPatio.BENCHES) {
            double h = bench.seatHeight();
            block(bench.id(),
                    () -> new BenchBlock(h,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_()));
        }

        for (String tile : LumiPatio.TILES) {
            // tileProps() is called once per block, so the base, slab and stairs each get their
            // own Properties.
            RegistryObject<Block> base = block(tile, () -> new Block(tileProps()));
            block(tile + "_slab", () -> new SlabBlock(tileProps()));
            // The stairs reach the base block's state through a supplier, so base.get() runs only
            // when that supplier is called. By then base, which was queued earlier, exists.
            block(tile + "_stairs", () -> new StairBlock(() -> base.get().m_49966_(), tileProps()));
        }

        for (String id : LumiPatio.WALL_FOUNTAINS) {
            RegistryObject<Block> f = block(id, () -> new WallFountainBlock(stoneProps()));
            WALL_FOUNTAINS.put(id, f);
            BIOME_WATER.add(f);
        }
        BIOME_WATER.add(block("lion_fountain", () -> new LionFountainBlock(stoneProps())));
        BIOME_WATER.add(block("lotus_fountain",
                () -> new FountainSprayBlock(Block.m_49796_(1, 0, 1, 15, 8, 15), 0.6D, stoneProps())));
        // stoneProps() returns a fresh object, so chaining the state-based value here (12 with LIT
        // set, else 0) leaves the other stone blocks untouched.
        TINTED_WATER.add(block("fountain_basin",
                () -> new FountainWaterBlock(Block.m_49796_(0, 0, 0, 16, 7, 16), false,
                        stoneProps().m_60953_(s -> s.m_61143_(FountainWaterBlock.LIT) ? 12 : 0))));
        block("fountain_column",
                () -> new DecorShapeBlock(Block.m_49796_(4, 0, 4, 12, 16, 12), stoneProps()));
        TINTED_WATER.add(block("fountain_bowl",
                () -> new FountainWaterBlock(Block.m_49796_(2, 0, 2, 14, 9, 14), true,
                        stoneProps().m_60953_(s -> s.m_61143_(FountainWaterBlock.LIT) ? 12 : 0))));
        block("fountain_spout",
                () -> new FountainSprayBlock(Block.m_49796_(6, 0, 6, 10, 10, 10), 0.65D, stoneProps()));

        for (LumiPatio.JarTree tree : LumiPatio.JAR_TREES) {
            String fruit = tree.fruit();
            block(tree.id(),
                    () -> new JarTreeBlock(() -> FRUITS.get(fruit).get(),
                            BlockBehaviour.Properties.m_284310_()
                                    .m_284180_(MapColor.f_283895_)
                                    .m_60978_(0.8F)
                                    .m_60918_(SoundType.f_271215_)
                                    .m_60955_()
                                    .m_60977_()));
        }

        // The valid-block array is built inside the supplier, when the block entity register
        // fires, from every HOLDERS entry. Each get() needs its block registered by then.
        FLOWER_HOLDER = BLOCK_ENTITIES.register("flower_holder",
                () -> BlockEntityType.Builder
                        .m_155273_(FlowerHolderBlockEntity::new,
                                HOLDERS.values().stream().map(RegistryObject::get).toArray(Block[]::new))
                        .m_58966_(null));
        // Same pattern over TINTED_WATER, so only the basin and the bowl are valid blocks for this
        // type.
        TINTED = BLOCK_ENTITIES.register("tinted",
                () -> BlockEntityType.Builder
                        .m_155273_(TintedBlockEntity::new,
                                TINTED_WATER.stream().map(RegistryObject::get).toArray(Block[]::new))
                        .m_58966_(null));

        // Built from SeatEntity::new under MobCategory.MISC, with the string id evvanix:seat
        // passed to the builder.
        SEAT = ENTITIES.register("seat",
                () -> EntityType.Builder.<SeatEntity>m_20704_(SeatEntity::new, MobCategory.MISC)
                        .m_20699_(0.01F, 0.01F)
                        .m_20702_(10)
                        .m_20712_("evvanix:seat"));
    }

    private ModPatio() {
    }

    /**
     * Has no body. Calling it loads the class and runs the static initializer, which queues
     * everything above.
     */
    public static void init() {
    }

    /**
     * Registers id on both the block and item registers under one name and records the item in
     * ITEMS. It returns the block handle so callers can keep it in their own lists.
     */
    private static RegistryObject<Block> block(String id, Supplier<Block> supplier) {
        RegistryObject<Block> block = ModBlocks.BLOCKS.register(id, supplier);
        ITEMS.put(id, ModItems.ITEMS.register(id,
                () -> new BlockItem(block.get(), new Item.Properties())));
        return block;
    }

    private static BlockBehaviour.Properties tileProps() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50526_);
    }

    /**
     * Returns a new builder on each call, so callers can chain extra setters without sharing
     * state.
     */
    private static BlockBehaviour.Properties stoneProps() {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283942_)
                .m_60978_(1.2F)
                .m_60918_(SoundType.f_56742_)
                .m_60955_();
    }
}

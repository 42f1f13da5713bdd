/*
 * Declares this content's particle types, butterfly and koi entity types, blocks, teapot block
 * entity and items, filling most of the lists from the LumiWild tables. Everything is queued on
 * Forge DeferredRegisters, some held here and others in ModPatio, ModBlocks and ModItems, when the
 * class loads, which init() forces. Static fields and static blocks run in textual order, so each
 * register and map must be set before the first line that uses it. Every item goes through item(),
 * which also records it in ITEMS. Two MOD-bus handlers give the two entity types their attributes
 * and spawn rules.
 */
package fr.evvanix.registry;

import fr.evvanix.block.FloweringLilyBlock;
import fr.evvanix.block.GreenhouseGlassBlock;
import fr.evvanix.block.GreenhousePaneBlock;
import fr.evvanix.block.JarBlock;
import fr.evvanix.block.SteppingStoneBlock;
import fr.evvanix.block.TeapotBlock;
import fr.evvanix.block.WaterEdgePlantBlock;
import fr.evvanix.block.WeatherFlowerBlock;
import fr.evvanix.blockentity.TeapotBlockEntity;
import fr.evvanix.entity.ButterflyEntity;
import fr.evvanix.entity.KoiEntity;
import fr.evvanix.item.GlassJarItem;
import fr.evvanix.item.PaletteItem;
import fr.evvanix.item.SteppingStoneItem;
import fr.evvanix.item.TeaItem;
import fr.evvanix.item.TooltipBlockItem;
import fr.evvanix.util.LumiWild;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The wild patio: petal and firefly particles, teas and the teapot, weather
 * flowers, the glasshouse, firefly and butterfly jars, butterflies & koi,
 * the painter's palette, lilies and water plants, and stepping stones.
 */
@Mod.EventBusSubscriber(modid = "evvanix", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModWild {
    /**
     * Holds only static registrations, so no instances are made.
     */
    private ModWild() {}

    /** Call to force class load. */
    public static void init() {}

    /**
     * Owns this class's particle types. The entity, block and block entity registers are held by
     * other classes.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "evvanix");

    /**
     * Keyed by the entries of LumiWild.PETALS in the order they are iterated; each value is
     * registered under "petal_" plus that entry.
     */
    public static final Map<String, RegistryObject<SimpleParticleType>> PETALS = new LinkedHashMap<>();

    public static final RegistryObject<SimpleParticleType> FIREFLY =
            PARTICLES.register("firefly", () -> new SimpleParticleType(false));

    /** Registered items by id, in registration order. */
    public static final Map<String, RegistryObject<Item>> ITEMS = new LinkedHashMap<>();

    public static final Map<String, RegistryObject<Item>> TEAS = new HashMap<>();

    public static final List<RegistryObject<Item>> BUTTERFLY_JARS = new ArrayList<>();

    /**
     * Goes on the shared ModPatio.ENTITIES register. The builder runs only when that register
     * fires, not at class load.
     */
    public static final RegistryObject<EntityType<ButterflyEntity>> BUTTERFLY =
            ModPatio.ENTITIES.register("butterfly", () -> EntityType.Builder.m_20704_(ButterflyEntity::new, MobCategory.AMBIENT)
                    .m_20699_(0.4F, 0.3F).m_20702_(8).m_20712_("evvanix:butterfly"));

    public static final RegistryObject<EntityType<KoiEntity>> KOI =
            ModPatio.ENTITIES.register("koi", () -> EntityType.Builder.m_20704_(KoiEntity::new, MobCategory.WATER_AMBIENT)
                    .m_20699_(0.5F, 0.3F).m_20702_(4).m_20712_("evvanix:koi"));

    /**
     * The first call to item(). ITEMS is declared above it, so the map already exists. Moving
     * ITEMS below any item() call would make item() hit a null map during class init.
     */
    public static final RegistryObject<Item> PALETTE =
            item("painter_palette", () -> new PaletteItem(new Item.Properties().m_41503_(256)));

    public static final RegistryObject<Item> TEA_CUP =
            item("tea_cup", () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> GLASS_JAR =
            item("glass_jar", () -> new GlassJarItem(new Item.Properties().m_41487_(16)));

    /**
     * KOI is passed as a RegistryObject, and the fluid and sound are passed as suppliers. That way
     * none of them is read while the item is being built.
     */
    public static final RegistryObject<Item> KOI_BUCKET = item("koi_bucket",
            () -> new MobBucketItem(KOI, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_,
                    new Item.Properties().m_41487_(1)));

    /**
     * The two ints are the spawn egg's colours, as packed RGB values.
     */
    public static final RegistryObject<Item> BUTTERFLY_EGG = item("butterfly_spawn_egg",
            () -> new ForgeSpawnEggItem(BUTTERFLY, 0xF0882A, 0x3A2A2A, new Item.Properties()));

    public static final RegistryObject<Item> KOI_EGG = item("koi_spawn_egg",
            () -> new ForgeSpawnEggItem(KOI, 0xF4F2EE, 0xD63C28, new Item.Properties()));

    static {
        for (String tree : LumiWild.PETALS) {
            // Each lambda builds a new particle type, so every petal entry gets its own registry
            // entry.
            PETALS.put(tree, PARTICLES.register("petal_" + tree, () -> new SimpleParticleType(false)));
        }
        for (LumiWild.Tea tea : LumiWild.TEAS) {
            // Resolved once per tea at class load. The returned supplier reads the MobEffects
            // field only when TeaItem calls it.
            Supplier<MobEffect> effect = effectFor(tea.effect());
            // The tea's id serves both as the item registry name and as the TEAS key. Two teas
            // with the same id would leave only the later one in TEAS.
            TEAS.put(tea.id(), item(tea.id(), () -> new TeaItem(tea, effect, new Item.Properties().m_41487_(16))));
        }
    }

    public static final RegistryObject<Block> TEAPOT = ModBlocks.BLOCKS.register("teapot",
            () -> new TeapotBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283811_)
                    .m_60978_(0.5F).m_60918_(SoundType.f_271215_).m_60955_()));

    static {
        // Registered by hand rather than through block(), so the teapot gets a TooltipBlockItem
        // instead of a plain BlockItem. TEAPOT.get() waits inside the supplier until the block
        // exists.
        item("teapot", () -> new TooltipBlockItem(TEAPOT.get(), "tooltip.evvanix.teapot", new Item.Properties()));
    }

    public static final RegistryObject<BlockEntityType<TeapotBlockEntity>> TEAPOT_BE =
            ModPatio.BLOCK_ENTITIES.register("teapot", () -> BlockEntityType.Builder
                    .m_155273_(TeapotBlockEntity::new, TEAPOT.get()).m_58966_(null));

    static {
        // the weather flowers
        for (LumiWild.WeatherFlower flower : LumiWild.WEATHER_FLOWERS) {
            // Captured by both the block constructor and the light lambda below.
            boolean sun = flower.sun();
            // For a rain flower (sun false) whose OPEN property is true, the lambda returns 9.
            // Otherwise it returns 0, so sun flowers always give 0.
            RegistryObject<Block> block = ModBlocks.BLOCKS.register(flower.id(), () -> new WeatherFlowerBlock(
                    sun, BlockBehaviour.Properties.m_60926_(Blocks.f_50112_).m_60977_()
                    .m_60953_(s -> !sun && s.m_61143_(WeatherFlowerBlock.OPEN) ? 9 : 0)));
            // The tooltip key is picked by the same flag: weather_sun for sun flowers,
            // weather_rain for the rest.
            item(flower.id(), () -> new TooltipBlockItem(block.get(),
                    sun ? "tooltip.evvanix.weather_sun" : "tooltip.evvanix.weather_rain",
                    new Item.Properties()));
        }
        // the glasshouse, one set per glass style
        for (String style : LumiWild.GREENHOUSES) {
            // A style "s" yields greenhouse_s_glass, _pane, _roof, _slab and _door: five blocks,
            // each with an item of the same id.
            String base = "greenhouse_" + style;
            RegistryObject<Block> glass = block(base + "_glass", () -> new GreenhouseGlassBlock(glassProps()));
            block(base + "_pane", () -> new GreenhousePaneBlock(glassProps()));
            // The stairs take a supplier of the glass block's default state. glass.get() can only
            // run after the glass block has been registered.
            block(base + "_roof", () -> new StairBlock(() -> glass.get().m_49966_(), glassProps()));
            block(base + "_slab", () -> new SlabBlock(glassProps()));
            // Not sent through block(), because the door's item must be a DoubleHighBlockItem. It
            // copies glassProps() and then chains a 1.0F value onto that copy.
            RegistryObject<Block> door = ModBlocks.BLOCKS.register(base + "_door",
                    () -> new DoorBlock(glassProps().m_60978_(1.0F), BlockSetType.f_271198_));
            item(base + "_door", () -> new DoubleHighBlockItem(door.get(), new Item.Properties()));
        }
        // the firefly jar
        RegistryObject<Block> fireflies = ModBlocks.BLOCKS.register("firefly_jar",
                () -> new JarBlock(-1, jarProps().m_60953_(s -> 11)));
        // The firefly jar passes -1 and a constant light lambda of 11. The butterfly jars pass
        // their index instead.
        item("firefly_jar", () -> new BlockItem(fireflies.get(), new Item.Properties()));
        // the butterfly jars
        for (int i = 0; i < LumiWild.BUTTERFLIES.size(); i++) {
            // The loop counter changes on each pass, so it can't be captured. This per-pass copy
            // is what the block lambda holds.
            int variant = i;
            // An entry "x" gives the id "x_butterfly_jar".
            String id = LumiWild.BUTTERFLIES.get(i) + "_butterfly_jar";
            RegistryObject<Block> jar = ModBlocks.BLOCKS.register(id, () -> new JarBlock(variant, jarProps()));
            // BUTTERFLY_JARS is filled in the same order as LumiWild.BUTTERFLIES, so position i
            // here matches the variant i passed to that JarBlock.
            BUTTERFLY_JARS.add(item(id, () -> new TooltipBlockItem(jar.get(),
                    "tooltip.evvanix.butterfly_jar", new Item.Properties().m_41487_(16))));
        }
        // lilies and water plants
        for (String id : LumiWild.LILIES) {
            // Lilies copy their properties from a vanilla block and get a PlaceOnWaterBlockItem,
            // so they are placed on a water surface.
            RegistryObject<Block> lily = ModBlocks.BLOCKS.register(id,
                    () -> new FloweringLilyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50196_).m_60977_()));
            item(id, () -> new PlaceOnWaterBlockItem(lily.get(), new Item.Properties()));
        }
        // Duckweed reuses the vanilla WaterlilyBlock class rather than a class of its own.
        RegistryObject<Block> duckweed = ModBlocks.BLOCKS.register("duckweed",
                () -> new WaterlilyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50196_)));
        item("duckweed", () -> new PlaceOnWaterBlockItem(duckweed.get(), new Item.Properties()));
        for (String id : LumiWild.TALL_WATER_PLANTS) {
            // Each tall water plant gets a DoubleHighBlockItem, which places both halves.
            RegistryObject<Block> plant = ModBlocks.BLOCKS.register(id,
                    () -> new WaterEdgePlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50360_)));
            item(id, () -> new DoubleHighBlockItem(plant.get(), new Item.Properties()));
        }
        // stepping stones
        for (String id : List.of("stepping_stone", "mossy_stepping_stone")) {
            // Two fixed ids share one property set and differ only by registry name.
            RegistryObject<Block> stone = ModBlocks.BLOCKS.register(id,
                    () -> new SteppingStoneBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
                            .m_60978_(1.0F).m_60918_(SoundType.f_56742_)));
            item(id, () -> new SteppingStoneItem(stone.get(), new Item.Properties()));
        }
    }

    /**
     * Registers on ModItems.ITEMS and records the result in ITEMS in call order. On a repeated id,
     * the LinkedHashMap keeps the first position but holds the newer value.
     */
    private static RegistryObject<Item> item(String id, Supplier<Item> supplier) {
        RegistryObject<Item> item = ModItems.ITEMS.register(id, supplier);
        ITEMS.put(id, item);
        return item;
    }

    /**
     * For blocks that need only a plain BlockItem with the same id. The block is resolved inside
     * the item supplier, after block registration.
     */
    private static RegistryObject<Block> block(String id, Supplier<Block> supplier) {
        RegistryObject<Block> block = ModBlocks.BLOCKS.register(id, supplier);
        item(id, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * Runs the factory on each call rather than sharing one Properties value. This lets a caller
     * like the door chain its own setting on top.
     */
    private static BlockBehaviour.Properties glassProps() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50058_);
    }

    /**
     * Shared by both kinds of jar. The firefly jar adds its light lambda on top of the value
     * returned here.
     */
    private static BlockBehaviour.Properties jarProps() {
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283808_).m_60978_(0.3F)
                .m_60918_(SoundType.f_56744_).m_60955_();
    }

    /**
     * Returns a lazy supplier keyed by the upper-case name in the tea table. For example, "JUMP"
     * reads MobEffects.f_19603_ when called, and any name not listed, including a misspelling,
     * falls to the default field.
     */
    private static Supplier<MobEffect> effectFor(String name) {
        return switch (name) {
            case "REGENERATION" -> () -> MobEffects.f_19605_;
            case "ABSORPTION" -> () -> MobEffects.f_19617_;
            case "DIG_SPEED" -> () -> MobEffects.f_19598_;
            case "MOVEMENT_SPEED" -> () -> MobEffects.f_19596_;
            case "NIGHT_VISION" -> () -> MobEffects.f_19611_;
            case "JUMP" -> () -> MobEffects.f_19603_;
            case "SLOW_FALLING" -> () -> MobEffects.f_19591_;
            case "DAMAGE_RESISTANCE" -> () -> MobEffects.f_19606_;
            case "FIRE_RESISTANCE" -> () -> MobEffects.f_19607_;
            case "WATER_BREATHING" -> () -> MobEffects.f_19608_;
            case "GLOWING" -> () -> MobEffects.f_19619_;
            default -> () -> MobEffects.f_19621_;
        };
    }

    /**
     * Each entity type needs attributes registered before it can be created. By the time this
     * event fires, BUTTERFLY.get() and KOI.get() are resolved.
     */
    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(BUTTERFLY.get(), ButterflyEntity.createAttributes().m_22265_());
        event.put(KOI.get(), KoiEntity.m_27495_().m_22265_());
    }

    @SubscribeEvent
    public static void onSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // REPLACE overwrites any placement already registered for the type. Butterflies use their
        // own check, and koi use WaterAnimal's.
        event.register(BUTTERFLY.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ButterflyEntity::checkSpawnRules,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.register(KOI.get(), SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_218282_,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}

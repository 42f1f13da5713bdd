/*
 * Creates the items for evvanix's blocks on ITEMS. Most are one per LumiColor per block family,
 * read from the per-color maps in ModBlocks, plus a few single blocks and the ModBlocks flower and
 * houseplant maps. Each public map keeps the handles by color or id for later code. Suppliers call
 * the block handles only when the item registry fires, so ModBlocks must hold an entry for every
 * color used here. ModGarden and ModPatio also register onto ITEMS.
 */
package fr.evvanix.registry;

import fr.evvanix.item.PigmentItem;
import fr.evvanix.util.LumiColor;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.food.Foods;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registrations for evvanix. Static fields and the static block run in text order, which is
 * also the order the items are queued.
 */
public final class ModItems {

    /**
     * Declared before every field that calls block(). Static initializers run top to bottom, so
     * block() would otherwise find ITEMS still null.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "evvanix");

    public static final Map<LumiColor, RegistryObject<Item>> LANTERNS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> MOSS_BLOCKS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> MOSS_CARPETS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> GLOW_BERRIES = new EnumMap<>(LumiColor.class);
    /**
     * Only non-vanilla colors get an entry, so get on a vanilla color returns null.
     */
    public static final Map<LumiColor, RegistryObject<Item>> PIGMENTS = new EnumMap<>(LumiColor.class);

    /**
     * Declared here but filled only at the end of the static block, after all the colored items.
     */
    public static final Map<String, RegistryObject<Item>> FLOWERS = new LinkedHashMap<>();
    /**
     * These single items are queued as field initializers, ahead of every item registered in the
     * static block.
     */
    public static final RegistryObject<Item> MOONFLOWER = block("moonflower", ModBlocks.MOONFLOWER);
    public static final RegistryObject<Item> FIREFLY_FLOWER = block("firefly_flower", ModBlocks.FIREFLY_FLOWER);
    public static final RegistryObject<Item> FLYING_DANDELION = block("flying_dandelion", ModBlocks.FLYING_DANDELION);
    public static final RegistryObject<Item> CHAMELEON_FLOWER = block("chameleon_flower", ModBlocks.CHAMELEON_FLOWER);
    public static final RegistryObject<Item> RAINBOW_FLOWER = block("rainbow_flower", ModBlocks.RAINBOW_FLOWER);

    public static final Map<LumiColor, RegistryObject<Item>> WISTERIA = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> GLOW_LOTUS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> GLOW_MUSHROOMS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> FLOWERY_MOSS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> GARLANDS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> HANGING_POTS = new EnumMap<>(LumiColor.class);
    public static final RegistryObject<Item> VINE_CURTAIN = block("vine_curtain", ModBlocks.VINE_CURTAIN);

    public static final Map<String, RegistryObject<Item>> HOUSEPLANTS = new LinkedHashMap<>();
    public static final Map<LumiColor, RegistryObject<Item>> GLOW_GRASS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> BELLFLOWERS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> CRYSTAL_FLOWERS = new EnumMap<>(LumiColor.class);
    public static final Map<LumiColor, RegistryObject<Item>> BOUNCY_MUSHROOMS = new EnumMap<>(LumiColor.class);
    /**
     * Uses PlaceOnWaterBlockItem, as the glow lotus items do, instead of the plain BlockItem that
     * block() builds.
     */
    public static final RegistryObject<Item> GIANT_LILY_PAD = ITEMS.register("giant_lily_pad",
            () -> new PlaceOnWaterBlockItem(ModBlocks.GIANT_LILY_PAD.get(), new Item.Properties()));

    static {
        // Each of the three loops walks all colors and queues its families per color. Every family
        // of one color is therefore queued before the next color starts.
        for (LumiColor color : LumiColor.values()) {
            String name = color.getId();
            // A color missing from a ModBlocks map passes a null handle. That fails only later,
            // when the item supplier calls get().
            LANTERNS.put(color, block(name + "_lantern", ModBlocks.LANTERNS.get(color)));
            MOSS_BLOCKS.put(color, block(name + "_moss_block", ModBlocks.MOSS_BLOCKS.get(color)));
            MOSS_CARPETS.put(color, block(name + "_moss_carpet", ModBlocks.MOSS_CARPETS.get(color)));
            // ItemNameBlockItem places the glow vine block but takes its name from this item's own
            // id. It carries the food properties Foods.f_150381_.
            GLOW_BERRIES.put(color, ITEMS.register(name + "_glow_berries",
                    () -> new ItemNameBlockItem(ModBlocks.GLOW_VINES.get(color).get(),
                            new Item.Properties().m_41489_(Foods.f_150381_))));
            if (!color.isVanilla()) {
                PIGMENTS.put(color, ITEMS.register(name + "_pigment",
                        () -> new PigmentItem(color, new Item.Properties())));
            }
        }
        for (LumiColor color : LumiColor.values()) {
            String name = color.getId();
            WISTERIA.put(color, block(name + "_wisteria", ModBlocks.WISTERIA.get(color)));
            GLOW_LOTUS.put(color, ITEMS.register(name + "_glow_lotus",
                    () -> new PlaceOnWaterBlockItem(ModBlocks.GLOW_LOTUS.get(color).get(),
                            new Item.Properties())));
            GLOW_MUSHROOMS.put(color, block(name + "_glow_mushrooms", ModBlocks.GLOW_MUSHROOMS.get(color)));
            FLOWERY_MOSS.put(color, block(name + "_flowery_moss", ModBlocks.FLOWERY_MOSS.get(color)));
            GARLANDS.put(color, block(name + "_flower_garland", ModBlocks.GARLANDS.get(color)));
            HANGING_POTS.put(color, block(name + "_hanging_pot", ModBlocks.HANGING_POTS.get(color)));
        }
        for (LumiColor color : LumiColor.values()) {
            String name = color.getId();
            GLOW_GRASS.put(color, block(name + "_glow_grass", ModBlocks.GLOW_GRASS.get(color)));
            BELLFLOWERS.put(color, block(name + "_bellflowers", ModBlocks.BELLFLOWERS.get(color)));
            CRYSTAL_FLOWERS.put(color, block(name + "_crystal_flower", ModBlocks.CRYSTAL_FLOWERS.get(color)));
            BOUNCY_MUSHROOMS.put(color, block(name + "_bouncy_mushroom", ModBlocks.BOUNCY_MUSHROOMS.get(color)));
        }
        // Item names come straight from the ModBlocks map keys, in that map's iteration order.
        for (Map.Entry<String, RegistryObject<Block>> plant : ModBlocks.HOUSEPLANTS.entrySet())
            HOUSEPLANTS.put(plant.getKey(), block(plant.getKey(), plant.getValue()));
        for (Map.Entry<String, RegistryObject<Block>> flower : ModBlocks.FLOWERS.entrySet())
            FLOWERS.put(flower.getKey(), block(flower.getKey(), flower.getValue()));
    }

    /**
     * Registers name on ITEMS with a plain BlockItem. block.get() is deferred into the supplier,
     * so the block must be registered by the time items are built.
     */
    private static RegistryObject<Item> block(String name, RegistryObject<Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    private ModItems() {
    }
}

/*
 * Queues the garden content of evvanix onto the ModBlocks and ModItems registers, driven by the
 * lists in LumiGarden. Everything happens in the static initializer, which runs once when the
 * class is first used. It fills the public maps with RegistryObject handles that later code reads
 * by id. Blocks and items are built by suppliers, so the lookups inside them resolve only when the
 * registers fire. registerPots then links each potted block into the plant table of the pot block.
 */
package fr.evvanix.registry;

import fr.evvanix.block.FruitPotBlock;
import fr.evvanix.block.HousePlantBlock;
import fr.evvanix.block.LumiLeavesBlock;
import fr.evvanix.block.LumiTreeGrower;
import fr.evvanix.util.LumiGarden;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModGarden {

    /**
     * Keyed by tree id, and LinkedHashMap keeps the order of LumiGarden.TREES.
     */
    public static final Map<String, RegistryObject<Block>> LEAVES = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> SAPLINGS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> POTTED = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Item>> FRUIT_ITEMS = new LinkedHashMap<>();
    /**
     * Holds every item this class registers, in insertion order: saplings, leaves, climbers, pink
     * plants, fruit pots, then fruit items. Potted blocks get no item.
     */
    public static final Map<String, RegistryObject<Item>> TAB_ITEMS = new LinkedHashMap<>();

    static {
        for (LumiGarden.Tree tree : LumiGarden.TREES) {
            String id = tree.id();
            SAPLINGS.put(id, ModBlocks.BLOCKS.register(id + "_sapling",
                    () -> new SaplingBlock(new LumiTreeGrower(id),
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50746_))));
            LEAVES.put(id, ModBlocks.BLOCKS.register(id + "_leaves",
                    () -> new LumiLeavesBlock(id, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_))));
        }
        // Items are queued in a second and a third pass, so all sapling items come before all
        // leaves items instead of alternating per tree.
        for (LumiGarden.Tree tree : LumiGarden.TREES)
            blockItem(tree.id() + "_sapling", SAPLINGS.get(tree.id()));
        for (LumiGarden.Tree tree : LumiGarden.TREES)
            blockItem(tree.id() + "_leaves", LEAVES.get(tree.id()));

        for (String id : LumiGarden.CLIMBERS)
            blockItem(id, ModBlocks.BLOCKS.register(id,
                    () -> new VineBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50191_))));

        for (String id : LumiGarden.PINK_PLANTS)
            blockItem(id, ModBlocks.BLOCKS.register(id,
                    () -> new HousePlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50276_))));

        for (LumiGarden.FruitItem fruit : LumiGarden.FRUIT_ITEMS) {
            int nutrition = fruit.nutrition();
            FRUIT_ITEMS.put(fruit.id(), ModItems.ITEMS.register(fruit.id(),
                    () -> new Item(new Item.Properties()
                            .m_41489_(new FoodProperties.Builder().m_38760_(nutrition)
                                    .m_38758_(0.3F).m_38767_()))));
        }
        for (LumiGarden.Fruit fruit : LumiGarden.FRUITS) {
            // Any fruit id starting with "minecraft:" yields Items.f_42533_. Any other id is
            // looked up in FRUIT_ITEMS, which the loop above has already filled; an id not found
            // there leaves harvest null.
            Supplier<? extends Item> harvest = fruit.fruit().startsWith("minecraft:")
                    ? () -> Items.f_42533_ : FRUIT_ITEMS.get(fruit.fruit());
            blockItem(fruit.pot(), ModBlocks.BLOCKS.register(fruit.pot(),
                    () -> new FruitPotBlock(harvest,
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50276_).m_60977_())));
        }
        // Appended after the pot items. A key that is already present keeps its place but takes
        // the fruit item as its value.
        TAB_ITEMS.putAll(FRUIT_ITEMS);

        for (String id : LumiGarden.POTTABLE) {
            // The pot looks its plant up by this id only when the supplier runs, so the plant must
            // be registered as evvanix:<id>.
            ResourceLocation plant = new ResourceLocation("evvanix", id);
            POTTED.put(id, ModBlocks.BLOCKS.register("potted_" + id,
                    () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_,
                            () -> ForgeRegistries.BLOCKS.getValue(plant),
                            BlockBehaviour.Properties.m_60926_(Blocks.f_50233_))));
        }
    }

    /**
     * block.get() runs only inside the item supplier, so the block must be registered by the time
     * items are built.
     */
    private static void blockItem(String name, RegistryObject<Block> block) {
        TAB_ITEMS.put(name, ModItems.ITEMS.register(name,
                () -> new BlockItem(block.get(), new Item.Properties())));
    }

    /**
     * Has no body. Calling it loads the class, which runs the static initializer and queues every
     * registration above.
     */
    public static void init() {
    }

    /**
     * Maps evvanix:<id> to each potted block on the FlowerPotBlock held in Blocks.f_50276_. This
     * is the same key that the potted block's own plant lookup uses. Calling it also runs the
     * static initializer if that has not happened yet.
     */
    public static void registerPots() {
        FlowerPotBlock pot = (FlowerPotBlock) Blocks.f_50276_;
        for (Map.Entry<String, RegistryObject<Block>> entry : POTTED.entrySet())
            pot.addPlant(new ResourceLocation("evvanix", entry.getKey()), entry.getValue());
    }

    private ModGarden() {
    }
}

/*
 * Registers eight creative tabs through their own DeferredRegister, each built from a key string,
 * a lambda making one ItemStack and a lambda that passes items to output. The builder runs only
 * inside the supplier handed to TABS.register, and every item get() sits in a further lambda, so
 * no item handle is resolved while this class loads. Tabs list ModItems maps or
 * ModGarden.TAB_ITEMS in their iteration order, or walk id lists from LumiPatio, LumiWild and
 * LumiZen and look each id up in ModPatio, ModWild or ModZen.
 */
package fr.evvanix.registry;

import fr.evvanix.util.LumiColor;
import fr.evvanix.util.LumiPatio;
import fr.evvanix.util.LumiWild;
import fr.evvanix.util.LumiZen;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Onglets créatifs de Evvanix. */
public final class ModCreativeTabs {

    /**
     * Like ModBlocks.BLOCKS, TABS must be registered on the mod event bus for any of these
     * suppliers to run.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "evvanix");

    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evvanix"))
                    .m_257737_(() -> new ItemStack(ModItems.GLOW_BERRIES.get(LumiColor.PINK).get()))
                    .m_257501_((parameters, output) -> {
                        // Families are emitted one after another, each in its map's values()
                        // order, so every glow berry comes before any lantern.
                        for (Map<LumiColor, RegistryObject<Item>> family : List.of(ModItems.GLOW_BERRIES, ModItems.LANTERNS,
                                ModItems.MOSS_BLOCKS, ModItems.MOSS_CARPETS)) {
                            for (RegistryObject<Item> item : family.values())
                                output.m_246326_(item.get());
                        }
                    })
                    .m_257652_());

    public static final RegistryObject<CreativeModeTab> FLOWERS = TABS.register("flowers",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evvanix.flowers"))
                    .m_257737_(() -> new ItemStack(ModItems.FLOWERS.get("blush_rose_tulip").get()))
                    .m_257501_((parameters, output) -> {
                        // All flowers first, then all pigments.
                        for (RegistryObject<Item> item : ModItems.FLOWERS.values())
                            output.m_246326_(item.get());
                        for (RegistryObject<Item> item : ModItems.PIGMENTS.values())
                            output.m_246326_(item.get());
                    })
                    .m_257652_());

    public static final RegistryObject<CreativeModeTab> DECOR = TABS.register("decor",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evvanix.decor"))
                    .m_257737_(() -> new ItemStack(ModItems.WISTERIA.get(LumiColor.PURPLE).get()))
                    .m_257501_((parameters, output) -> {
                        // Six colored families in this fixed order, then the houseplants after
                        // them.
                        for (Map<LumiColor, RegistryObject<Item>> family : List.of(ModItems.WISTERIA, ModItems.GLOW_LOTUS,
                                ModItems.GLOW_MUSHROOMS, ModItems.FLOWERY_MOSS, ModItems.GARLANDS, ModItems.HANGING_POTS)) {
                            for (RegistryObject<Item> item : family.values())
                                output.m_246326_(item.get());
                        }
                        for (RegistryObject<Item> item : ModItems.HOUSEPLANTS.values())
                            output.m_246326_(item.get());
                    })
                    .m_257652_());

    public static final RegistryObject<CreativeModeTab> MAGIC = TABS.register("magic",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evvanix.magic"))
                    .m_257737_(() -> new ItemStack(ModItems.MOONFLOWER.get()))
                    .m_257501_((parameters, output) -> {
                        // Seven standalone items in the listed order, followed by four colored
                        // families.
                        for (RegistryObject<Item> item : List.of(ModItems.MOONFLOWER, ModItems.FIREFLY_FLOWER,
                                ModItems.FLYING_DANDELION, ModItems.CHAMELEON_FLOWER,
                                ModItems.RAINBOW_FLOWER, ModItems.VINE_CURTAIN, ModItems.GIANT_LILY_PAD))
                            output.m_246326_(item.get());
                        for (Map<LumiColor, RegistryObject<Item>> family : List.of(ModItems.GLOW_GRASS, ModItems.BELLFLOWERS,
                                ModItems.CRYSTAL_FLOWERS, ModItems.BOUNCY_MUSHROOMS)) {
                            for (RegistryObject<Item> item : family.values())
                                output.m_246326_(item.get());
                        }
                    })
                    .m_257652_());

    public static final RegistryObject<CreativeModeTab> GARDEN = TABS.register("garden",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evvanix.garden"))
                    .m_257737_(() -> new ItemStack(ModGarden.TAB_ITEMS.get("magnolia_sapling").get()))
                    .m_257501_((parameters, output) -> {
                        for (RegistryObject<Item> item : ModGarden.TAB_ITEMS.values())
                            output.m_246326_(item.get());
                    })
                    .m_257652_());

    public static final RegistryObject<CreativeModeTab> PATIO = TABS.register("patio",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evvanix.patio"))
                    .m_257737_(() -> new ItemStack(ModPatio.ITEMS.get("azulejo_blue_fountain").get()))
                    .m_257501_((parameters, output) -> {
                        // Display order comes from LumiPatio.TAB, not from ModPatio.ITEMS; an id
                        // with no item is skipped, whereas the icon lambda requires
                        // azulejo_blue_fountain to be present.
                        for (String id : LumiPatio.TAB) {
                            RegistryObject<Item> it = ModPatio.ITEMS.get(id);
                            if (it != null) output.m_246326_(it.get());
                        }
                    })
                    .m_257652_());

    public static final RegistryObject<CreativeModeTab> WILDLIFE = TABS.register("wildlife",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evvanix.wildlife"))
                    .m_257737_(() -> new ItemStack(ModWild.ITEMS.get("monarch_butterfly_jar").get()))
                    .m_257501_((parameters, output) -> {
                        // Same pattern as PATIO: order from LumiWild.TAB, items from
                        // ModWild.ITEMS, ids without an item skipped.
                        for (String id : LumiWild.TAB) {
                            RegistryObject<Item> it = ModWild.ITEMS.get(id);
                            if (it != null) output.m_246326_(it.get());
                        }
                    })
                    .m_257652_());

    public static final RegistryObject<CreativeModeTab> ZEN = TABS.register("zen",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.evvanix.zen"))
                    .m_257737_(() -> new ItemStack(ModZen.ITEMS.get("kasuga_stone_lantern").get()))
                    .m_257501_((parameters, output) -> {
                        // Same pattern again with LumiZen.TAB and ModZen.ITEMS; the icon needs
                        // kasuga_stone_lantern.
                        for (String id : LumiZen.TAB) {
                            RegistryObject<Item> it = ModZen.ITEMS.get(id);
                            if (it != null) output.m_246326_(it.get());
                        }
                    })
                    .m_257652_());

    /**
     * Holds only static registrations; the private constructor keeps it from being instantiated.
     */
    private ModCreativeTabs() {
    }
}

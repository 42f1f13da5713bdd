package fr.evvanix.client;

import fr.evvanix.block.FlowerHolderBlock;
import fr.evvanix.block.TintedDecorBlock;
import fr.evvanix.blockentity.TintedBlockEntity;
import fr.evvanix.registry.ModPatio;
import fr.evvanix.registry.ModZen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

/** Renderers, color handlers, block entity renderers. */
@Mod.EventBusSubscriber(modid = "evvanix", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class PatioClient {
    /**
     * Fixed water colour. It is used when there is no world position or stored colour, and always
     * for tint index 1 on holders.
     */
    private static final int WATER = 4159204;

    private PatioClient() {}

    // --- renderers ---
    @SubscribeEvent
    public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModPatio.FLOWER_HOLDER.get(), FlowerHolderRenderer::new);
        event.registerEntityRenderer(ModPatio.SEAT.get(), NoopRenderer::new);
    }

    /**
     * Block tints. Holders: tintindex 1 = fixed water colour, tintindex 0 = block entity colour
     * or the holder's default colour. Water blocks: biome water colour, or the chosen colour
     * on the tinted variant.
     */
    @SubscribeEvent
    public static void onBlockColors(RegisterColorHandlersEvent.Block event) {
        // Tint index 1 is checked before any world lookup, so the water layer stays fixed even
        // when the block entity has a colour. Any index other than 0 or 1 returns -1 (all bits
        // set, white), which leaves that layer untinted.
        event.register((state, level, pos, tintIndex) -> {
            if (tintIndex == 1) // water → fixed colour
                return WATER;
            if (tintIndex != 0)
                return -1;
            // the block entity's colour wins when set
            if (level != null && pos != null) {
                BlockEntity be = level.m_7702_(pos);
                // A block entity with no chosen colour falls through to the default, the same as
                // having no block entity at all.
                if (be instanceof TintedBlockEntity te && te.hasColor())
                    return te.getColor();
            }
            Block b = state.m_60734_();
            // Only FlowerHolderBlock has a spec default. Any other block in HOLDERS gets -1.
            return (b instanceof FlowerHolderBlock h) ? h.getSpec().defaultColor() : -1;
        }, blocks(ModPatio.HOLDERS.values()));
        // biome water: biome water colour, fixed colour without a world
        event.register(
                (state, level, pos, tintIndex) -> (level != null && pos != null) ? BiomeColors.m_108811_(level, pos) : WATER,
                blocks(ModPatio.BIOME_WATER));
        // tinted water: the block entity's chosen colour wins, otherwise the biome water colour
        event.register((state, level, pos, tintIndex) -> {
            // Unlike the holders, this handler ignores the tint index, so every tinted layer gets
            // the same colour.
            if (level != null && pos != null) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof TintedBlockEntity te && te.hasColor()) return te.getColor();
                return BiomeColors.m_108811_(level, pos);
            }
            return WATER;
        }, blocks(ModPatio.TINTED_WATER));
    }

    /** Tinted decor block tints (block entity colour, else the block's default). */
    @SubscribeEvent
    public static void onZenBlockColors(RegisterColorHandlersEvent.Block event) {
        event.register((state, level, pos, tintIndex) -> {
            // Same order as the holders: stored colour first, then the TintedDecorBlock default,
            // otherwise -1.
            if (tintIndex != 0) return -1;
            if (level != null && pos != null) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof TintedBlockEntity te && te.hasColor())
                    return te.getColor();
            }
            Block b = state.m_60734_();
            return (b instanceof TintedDecorBlock t) ? t.getDefaultColor() : -1;
        }, blocks(ModZen.TINTED));
    }

    /** Inventory tint = color stored in the BlockItem's NBT, else the block's default. */
    @SubscribeEvent
    public static void onZenItemColors(RegisterColorHandlersEvent.Item event) {
        event.register((stack, tintIndex) -> {
            if (tintIndex != 0) return -1;
            var item = stack.m_41720_();
            if (!(item instanceof BlockItem bi)) return -1;
            // The "color" int is read straight from the stack's data. A tag without that key falls
            // back to the block default.
            var tag = BlockItem.m_186336_(stack);
            if (tag != null && tag.m_128441_("color")) return tag.m_128451_("color");
            var b = bi.m_40614_();
            return (b instanceof TintedDecorBlock t) ? t.getDefaultColor() : -1;
        }, items(ModZen.TINTED));
    }

    /** Tints for the items (inventory) — stored or default colour / fixed water colour. */
    @SubscribeEvent
    public static void onItemColors(RegisterColorHandlersEvent.Item event) {
        event.register((stack, tintIndex) -> {
            // The inventory water layer matches the placed holder's fixed tint index 1.
            if (tintIndex == 1) return WATER;
            if (tintIndex != 0) return -1;
            var item = stack.m_41720_();
            if (!(item instanceof BlockItem bi)) return -1;
            // colour stored in the stack's block entity data
            var tag = BlockItem.m_186336_(stack);
            if (tag != null && tag.m_128441_("color")) return tag.m_128451_("color");
            var b = bi.m_40614_();
            return (b instanceof FlowerHolderBlock h) ? h.getSpec().defaultColor() : -1;
        }, items(ModPatio.HOLDERS.values()));
        // tinted water: the stored colour wins, otherwise the fixed water colour
        event.register((stack, tintIndex) -> {
            // Every tint index gets the stored colour or WATER here, not only index 0.
            var tag = BlockItem.m_186336_(stack);
            if (tag != null && tag.m_128441_("color")) return tag.m_128451_("color");
            return WATER;
        }, items(ModPatio.TINTED_WATER));
        // biome water: no biome for an item, fixed water colour
        event.register((stack, tintIndex) -> WATER, items(ModPatio.BIOME_WATER));
    }

    /**
     * Registry entries are resolved only when the event fires, after registration. An empty list
     * gives an empty array, so the handler then covers no block.
     */
    private static Block[] blocks(Iterable<RegistryObject<Block>> list) {
        List<Block> out = new ArrayList<>();
        list.forEach(r -> out.add(r.get()));
        return out.toArray(new Block[0]);
    }

    /**
     * Each block's own item is used, so item tints follow the same lists as the block tints.
     */
    private static Item[] items(Iterable<RegistryObject<Block>> list) {
        List<Item> out = new ArrayList<>();
        list.forEach(r -> out.add(r.get().m_5456_()));
        return out.toArray(new Item[0]);
    }
}

// Stand-in for Minecraft's Items: the vanilla items the mod names, the dyes, bone meal, buckets and block items, under plain ids.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = reg("air", new Item(new Item.Properties()));
    public static final Item f_42446_ = reg("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = reg("water_bucket", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42404_ = reg("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_42406_ = reg("fish_food", new Item(new Item.Properties()));
    public static final Item f_42516_ = reg("paper", new Item(new Item.Properties()));
    public static final Item f_42533_ = reg("cocoa_beans", new Item(new Item.Properties()));
    public static final Item f_271209_ = reg("pink_petals", new Item(new Item.Properties()));
    public static final Item BONE_MEAL = reg("bone_meal", new BoneMealItem(new Item.Properties()));

    static {
        for (DyeColor color : DyeColor.values()) reg(color.getName() + "_dye", new DyeItem(color, new Item.Properties()));
        // Every listed block gets a plain BlockItem here, where the game gives some, such as
        // lilac, a DoubleHighBlockItem.
        for (Block block : new Block[] {Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.STONE, Blocks.OAK_LOG, Blocks.CAMPFIRE,
                Blocks.f_49992_, Blocks.f_50041_, Blocks.f_50050_, Blocks.f_50058_, Blocks.f_50112_, Blocks.OXEYE_DAISY,
                Blocks.f_50129_, Blocks.f_220864_, Blocks.f_50191_, Blocks.f_50196_, Blocks.f_50276_, Blocks.f_50336_,
                Blocks.f_50358_, Blocks.LILAC, Blocks.f_50360_, Blocks.f_50374_, Blocks.f_50526_, Blocks.f_50681_,
                Blocks.f_50705_, Blocks.f_50742_, Blocks.f_50746_, Blocks.f_152490_, Blocks.f_152491_, Blocks.f_152543_,
                Blocks.f_152544_}) {
            reg(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
        }
    }

    private Items() {
    }

    private static <T extends Item> T reg(String id, T item) {
        return ForgeRegistries.ITEMS.vanilla(id, item);
    }
}

// Stand-in for Minecraft's BlockTags: the block tags the mod reads, over the stand-in's vanilla blocks.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Members are fixed lists; Minecraft fills tags from data packs when they load.
 */
public final class BlockTags {
    public static final TagKey<Block> f_13035_ = TagKey.of("minecraft:leaves", "minecraft:oak_leaves", "minecraft:azalea_leaves");
    public static final TagKey<Block> f_13041_ = TagKey.of("minecraft:flowers", "minecraft:poppy", "minecraft:dandelion",
            "minecraft:oxeye_daisy", "minecraft:lilac", "minecraft:rose_bush", "minecraft:peony", "minecraft:pink_petals");
    public static final TagKey<Block> f_278411_ = TagKey.of("minecraft:tall_flowers", "minecraft:lilac", "minecraft:rose_bush", "minecraft:peony");
    public static final TagKey<Block> f_13065_ = TagKey.of("minecraft:bamboo_plantable_on", "minecraft:grass_block",
            "minecraft:dirt", "minecraft:sand", "minecraft:gravel");
    public static final TagKey<Block> f_144274_ = TagKey.of("minecraft:dirt", "minecraft:grass_block", "minecraft:dirt",
            "minecraft:coarse_dirt", "minecraft:moss_block", "minecraft:mud");
    public static final TagKey<Block> f_13029_ = TagKey.of("minecraft:sand", "minecraft:sand");

    private BlockTags() {
    }
}

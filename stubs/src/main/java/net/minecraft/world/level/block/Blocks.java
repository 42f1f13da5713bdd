// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, plus a few for building a world, under plain ids.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.OffsetType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().air().m_60910_()));
    /**
     * Water is a plain block in this stub, not a fluid block as in Minecraft.
     */
    public static final Block WATER = reg("water", new Block(Properties.m_284310_().replaceable().m_60910_().m_284180_(MapColor.WATER)));
    public static final Block GRASS_BLOCK = reg("grass_block", new Block(Properties.m_284310_().m_284180_(MapColor.GRASS)));
    public static final Block DIRT = reg("dirt", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT)));
    public static final Block STONE = reg("stone", new Block(Properties.m_284310_().m_284180_(MapColor.STONE)));
    /**
     * The oak log, planks and fence take the dirt map colour here, unlike Minecraft, which gives
     * oak wood a wood colour.
     */
    public static final Block OAK_LOG = reg("oak_log", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT)));
    public static final Block CAMPFIRE = reg("campfire", new CampfireBlock(Properties.m_284310_().m_60953_(s -> s.m_61143_(CampfireBlock.LIT) ? 15 : 0)));
    public static final Block f_49992_ = reg("sand", new Block(Properties.m_284310_().m_284180_(MapColor.SAND)));
    public static final Block f_50041_ = reg("white_wool", new Block(Properties.m_284310_()));
    public static final Block f_50050_ = reg("oak_leaves", new LeavesBlock(Properties.m_284310_().m_284180_(MapColor.PLANT).m_60955_()));
    public static final Block f_50058_ = reg("glass", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_50112_ = reg("poppy", new BushBlock(plant()));
    public static final Block OXEYE_DAISY = reg("oxeye_daisy", new BushBlock(plant()));
    public static final Block f_50129_ = reg("clay", new Block(Properties.m_284310_()));
    public static final Block f_220864_ = reg("mud", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT)));
    public static final Block f_50191_ = reg("vine", new VineBlock(plant()));
    public static final Block f_50196_ = reg("lily_pad", new WaterlilyBlock(Properties.m_284310_().m_284180_(MapColor.PLANT)));
    public static final Block f_50276_ = reg("flower_pot", new FlowerPotBlock(Properties.m_284310_().m_60966_().m_60955_()));
    public static final Block f_50233_ = reg("potted_poppy", new FlowerPotBlock(() -> (FlowerPotBlock) f_50276_, () -> f_50112_,
            Properties.m_284310_().m_60966_().m_60955_()));
    public static final Block f_50336_ = reg("white_carpet", new CarpetBlock(Properties.m_284310_()));
    public static final Block f_50358_ = reg("rose_bush", new TallFlowerBlock(plant()));
    public static final Block LILAC = reg("lilac", new TallFlowerBlock(plant()));
    public static final Block f_50360_ = reg("tall_grass", new DoublePlantBlock(plant()));
    public static final Block f_50374_ = reg("slime_block", new SlimeBlock(Properties.m_284310_()));
    public static final Block f_50526_ = reg("terracotta", new Block(Properties.m_284310_().m_284180_(MapColor.f_283919_)));
    public static final Block f_50681_ = reg("lantern", new LanternBlock(Properties.m_284310_().m_60953_(s -> 15)));
    public static final Block f_50702_ = reg("weeping_vines", new WeepingVinesBlock(plant().m_60977_()));
    public static final Block f_50703_ = reg("weeping_vines_plant", new WeepingVinesPlantBlock(plant()));
    public static final Block f_50705_ = reg("oak_planks", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT)));
    public static final Block f_50742_ = reg("oak_fence", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT)));
    /**
     * The sapling is a plain bush here: it gets random ticks but never grows into a tree, unlike
     * Minecraft's sapling.
     */
    public static final Block f_50746_ = reg("oak_sapling", new BushBlock(plant().m_60977_()));
    public static final Block f_152490_ = reg("amethyst_block", new Block(Properties.m_284310_()));
    public static final Block f_152491_ = reg("budding_amethyst", new Block(Properties.m_284310_()));
    public static final Block f_152538_ = reg("cave_vines", new CaveVinesBlock(plant().m_60977_()));
    public static final Block f_152539_ = reg("cave_vines_plant", new CaveVinesPlantBlock(plant()));
    public static final Block f_152543_ = reg("moss_carpet", new CarpetBlock(Properties.m_284310_().m_284180_(MapColor.PLANT)));
    public static final Block f_152544_ = reg("moss_block", new Block(Properties.m_284310_().m_284180_(MapColor.PLANT)));

    private Blocks() {
    }

    /**
     * Plants get no render offset in this stub, unlike Minecraft, where flowers and tall grass
     * shift per position.
     */
    private static Properties plant() {
        return Properties.m_284310_().m_284180_(MapColor.PLANT).m_60910_().m_60966_().m_222979_(OffsetType.NONE);
    }

    private static Block reg(String id, Block block) {
        return ForgeRegistries.BLOCKS.vanilla(id, block);
    }
}

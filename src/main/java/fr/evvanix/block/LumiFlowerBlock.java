/*
 * A small bush flower that can always take bonemeal: both the target and success checks answer
 * true, and each application drops one item of this same block at its position while leaving the
 * flower in place. The outline is shifted by the state's position-based offset so it matches where
 * the flower is drawn.
 */
package fr.evvanix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A small flower. Bonemealing it always succeeds and drops another one of
 * the same flower.
 */
public class LumiFlowerBlock extends BushBlock implements BonemealableBlock {
    /**
     * In pixels 4 to 12 across and 13 high: an 8 by 13 by 8 box centred on the block.
     */
    private static final VoxelShape SHAPE = BushBlock.m_49796_(4, 0, 4, 12, 13, 12);

    public LumiFlowerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The offset varies by position, so the box moves with the drawn flower instead of staying
        // centred.
        Vec3 offset = state.m_60824_(level, pos);
        return SHAPE.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // The drop comes from this block's item, so each flower type multiplies into itself.
        m_49840_(level, pos, new ItemStack(this));
    }
}

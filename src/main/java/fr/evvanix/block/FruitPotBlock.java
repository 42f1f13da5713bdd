package fr.evvanix.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A potted fruit plant that ripens from age 0 to 3 on random ticks, like JarTreeBlock in a
 * single block. At age 3 a right-click harvests its fruit and sets it back to age 1.
 */
public class FruitPotBlock extends HousePlantBlock {

    /** Kept between 0 and 3: growth stops at 3, the ripe age. */
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;

    private final Supplier<? extends Item> fruit;

    public FruitPotBlock(Supplier<? extends Item> fruit, BlockBehaviour.Properties properties) {
        super(properties);
        this.fruit = fruit;
        // A new plant starts at age 0.
        m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Ticks only until ripe.
        return state.m_61143_(AGE) < 3;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // About 1 random tick in 5 ages the plant, as for the jar trees. Only a plant below age 3
        // ticks, so the result is at most 3.
        if (random.m_188503_(5) == 0) {
            level.m_7731_(pos, state.m_61124_(AGE, state.m_61143_(AGE) + 1), 3);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Below age 3 there is nothing to harvest, and the click passes on.
        if (state.m_61143_(AGE) < 3) return InteractionResult.PASS;
        if (!level.f_46443_) {
            // 2-3 fruit per harvest, as from a jar tree.
            m_49840_(level, pos, new ItemStack(fruit.get(), 2 + level.f_46441_.m_188503_(2)));
            level.m_5594_(null, pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1f, 1f);
            // Back to age 1, not 0, so the plant ripens again in two steps.
            level.m_7731_(pos, state.m_61124_(AGE, 1), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

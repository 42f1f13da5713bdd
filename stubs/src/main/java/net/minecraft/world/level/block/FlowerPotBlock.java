// Stand-in for Minecraft's FlowerPotBlock with Forge's plant table: a pot takes a plant and gives it back.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class FlowerPotBlock extends Block {
    private static final VoxelShape SHAPE = Block.m_49796_(5, 0, 5, 11, 6, 11);
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> plant;

    /** The empty vanilla pot. */
    public FlowerPotBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.emptyPot = null;
        this.plant = () -> Blocks.f_50016_;
    }

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, BlockBehaviour.Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.plant = plant;
    }

    public void addPlant(ResourceLocation plantId, Supplier<? extends Block> pot) {
        fullPots.put(plantId, pot);
    }

    private FlowerPotBlock empty() {
        return emptyPot == null ? this : emptyPot.get();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        boolean isEmpty = plant.get() == Blocks.f_50016_;
        if (isEmpty) {
            if (!(held.m_41720_() instanceof BlockItem item)) return InteractionResult.CONSUME;
            Supplier<? extends Block> potted = fullPots.get(ForgeRegistries.BLOCKS.getKey(item.m_40614_()));
            if (potted == null) return InteractionResult.CONSUME;
            // No use stat or game event is recorded here, unlike Minecraft.
            if (!level.f_46443_) {
                level.m_7731_(pos, potted.get().m_49966_(), 3);
                if (!player.m_150110_().f_35937_) held.m_41774_(1);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Taking the plant needs an empty hand here, unlike Minecraft, which lets a full hand take
        // it into the inventory or drops it.
        if (!held.m_41619_()) return InteractionResult.CONSUME;
        if (!level.f_46443_) {
            player.m_21008_(hand, new ItemStack(plant.get()));
            level.m_7731_(pos, empty().m_49966_(), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

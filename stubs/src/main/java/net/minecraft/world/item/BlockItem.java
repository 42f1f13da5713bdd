// Stand-in for Minecraft's BlockItem: places its block where the player clicks.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Block.BY_BLOCK.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    @Nullable
    public static CompoundTag m_186336_(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_("BlockEntityTag") ? stack.m_41783_().getCompound("BlockEntityTag") : null;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return place(new BlockPlaceContext(context));
    }

    /** The server places; the stand-in's client shares its world and predicts nothing. */
    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        if (state == null || !state.m_60710_(level, context.m_8083_())) return InteractionResult.FAIL;
        ItemStack stack = context.m_43722_();
        // No place sound or game event follows, unlike Minecraft.
        level.m_7731_(context.m_8083_(), state, 11);
        BlockState placed = level.m_8055_(context.m_8083_());
        placed.m_60734_().m_6402_(level, context.m_8083_(), placed, context.m_43723_(), stack);
        CompoundTag data = m_186336_(stack);
        BlockEntity be = level.m_7702_(context.m_8083_());
        if (data != null && be != null) be.m_142466_(data);
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }
}

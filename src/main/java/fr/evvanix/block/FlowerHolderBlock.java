/*
 * Implements a facing block whose behaviour comes from a LumiPatio.Holder spec. spec.box() gives
 * the shapes, spec.tintable() and spec.water() enable dye and bucket use, and spec.slotCount()
 * caps how many flowers it holds. Flower stacks and the colour live in a FlowerHolderBlockEntity,
 * while WATER and LIT live on the block state. m_6227_ tries, in order, dyeing, filling, emptying,
 * adding a flower and taking one back, and updateLight sets LIT from the block entity after each
 * flower change. When the block is replaced by a different block, the stored flowers drop.
 */
package fr.evvanix.block;

import fr.evvanix.blockentity.FlowerHolderBlockEntity;
import fr.evvanix.util.ColorHelper;
import fr.evvanix.util.LumiColor;
import fr.evvanix.util.LumiPatio;
import fr.evvanix.util.ShapeHelper;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Cut-flower holder configured by a {@link LumiPatio.Holder} spec. Its block
 * entity keeps the flower stacks and the tint colour.
 */
public class FlowerHolderBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * WATER changes only through bucket use in m_6227_. LIT follows hasGlowingFlower on the block
     * entity through updateLight.
     */
    public static final BooleanProperty WATER = BooleanProperty.m_61465_("water");
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    private final LumiPatio.Holder spec;
    private final Map<Direction, VoxelShape> shapes;

    public FlowerHolderBlock(LumiPatio.Holder spec, BlockBehaviour.Properties properties) {
        super(properties);
        this.spec = spec;
        // Shapes are computed once per block instance from the spec, and m_5940_ looks them up by
        // FACING.
        this.shapes = ShapeHelper.allDirections(spec.box());
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATER, false)
                .m_61124_(LIT, false));
    }

    public LumiPatio.Holder getSpec() {
        return spec;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATER, LIT);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the opposite of context.m_8125_(). WATER and LIT start as false from the
        // default state.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is done by rotating the state with the rotation the mirror gives for the
        // current FACING.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FlowerHolderBlockEntity(pos, state);
    }

    /**
     * Only block items count. DoublePlantBlock blocks are refused first, even though they could
     * match the later checks. After that, any BushBlock, or any block whose default state is in
     * BlockTags.f_13041_, is accepted.
     */
    public static boolean isFlower(ItemStack stack) {
        if (stack.m_41720_() instanceof BlockItem item) {
            Block block = item.m_40614_();
            if (block instanceof DoublePlantBlock) {
                return false; // two-block plants are refused
            }
            return block instanceof BushBlock || block.m_49966_().m_204336_(BlockTags.f_13041_);
        }
        return false;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // Without the expected block entity at pos, the click passes on with no effect.
        if (!(level.m_7702_(pos) instanceof FlowerHolderBlockEntity holder)) {
            return InteractionResult.PASS;
        }

        ItemStack held = player.m_21120_(hand);
        // When creative is set, no items are used up or exchanged in any branch below.
        boolean creative = player.m_150110_().f_35937_;
        // Tintable containers: a held dye recolours the piece.
        if (spec.tintable()) {
            // Dye takes priority over every other use. When a colour is found, the method returns
            // here whatever the rest of the state is.
            LumiColor color = ColorHelper.heldDyeColor(player, hand);
            if (color != null) {
                if (!level.f_46443_) {
                    holder.setColor(color.getRgb());
                    level.m_5594_(null, pos, SoundEvents.f_144133_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    if (!creative) {
                        held.m_41774_(1);
                    }
                }
                // m_19078_ gets level.f_46443_ on both sides, so both report the same kind of
                // result, while changes are made only where f_46443_ is false.
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }

        // Water: bucket in, empty bucket out.
        if (spec.water() && held.m_150930_(Items.f_42447_) && !state.m_61143_(WATER)) {
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(WATER, true), 3);
                level.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
                if (!creative) {
                    player.m_21008_(hand, new ItemStack(Items.f_42446_));
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Emptying is the reverse and needs Items.f_42446_ with WATER set to true. One item is
        // taken from the stack. If that leaves the hand empty, the Items.f_42447_ goes into the
        // hand; otherwise it goes into the inventory, or is dropped by the player if the inventory
        // refuses it.
        if (spec.water() && held.m_150930_(Items.f_42446_) && state.m_61143_(WATER)) {
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(WATER, false), 3);
                level.m_5594_(null, pos, SoundEvents.f_11781_, SoundSource.BLOCKS, 1.0F, 1.0F);
                if (!creative) {
                    held.m_41774_(1);
                    ItemStack water = new ItemStack(Items.f_42447_);
                    if (held.m_41619_()) {
                        player.m_21008_(hand, water);
                    } else if (!player.m_150109_().m_36054_(water)) {
                        player.m_36176_(water, false);
                    }
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        if (isFlower(held)) {
            // firstFree searches only the first spec.slotCount() slots. A negative result means
            // the holder is full, and the click passes on.
            int slot = holder.firstFree(spec.slotCount());
            if (slot < 0) {
                return InteractionResult.PASS;
            }
            if (!level.f_46443_) {
                // A one-item stack made from the held one is stored, and the held stack then loses
                // one item, except in creative.
                holder.setFlower(slot, held.m_255036_(1));
                if (!creative) {
                    held.m_41774_(1);
                }
                // Light is checked again after each change to the stored flowers, since the
                // glowing flower may have been added or removed.
                updateLight(level, pos, holder);
                level.m_5594_(null, pos, SoundEvents.f_11991_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        if (held.m_41619_()) {
            // An empty hand takes back the highest filled slot. Because adding uses the first free
            // slot, this usually removes the most recently added flower.
            int slot = holder.lastFilled();
            if (slot < 0) {
                return InteractionResult.PASS;
            }
            if (!level.f_46443_) {
                ItemStack flower = holder.removeFlower(slot);
                if (!player.m_150109_().m_36054_(flower)) {
                    player.m_36176_(flower, false);
                }
                updateLight(level, pos, holder);
                level.m_5594_(null, pos, SoundEvents.f_11991_, SoundSource.BLOCKS, 1.0F, 0.8F);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    private static void updateLight(Level level, BlockPos pos, FlowerHolderBlockEntity holder) {
        // Reads the current state from the level and writes only when LIT actually differs, so an
        // unchanged light level causes no block update.
        BlockState state = level.m_8055_(pos);
        boolean lit = holder.hasGlowingFlower();
        if (state.m_61143_(LIT) != lit) {
            level.m_7731_(pos, state.m_61124_(LIT, lit), 3);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only when the block itself changes. A change to just WATER, LIT or FACING
        // keeps the same block and leaves the flowers in place.
        if (!state.m_60713_(newState.m_60734_())
                && level.m_7702_(pos) instanceof FlowerHolderBlockEntity holder) {
            for (ItemStack flower : holder.getFlowers()) {
                if (!flower.m_41619_()) {
                    // Each non-empty flower drops as a copy at the block's centre, and super runs
                    // afterwards in every case.
                    Containers.m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                            pos.m_123343_() + 0.5, flower.m_41777_());
                }
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}

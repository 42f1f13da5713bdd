package fr.evvanix.block;

import fr.evvanix.registry.ModPatio;
import fr.evvanix.util.ShapeHelper;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A two-block-tall wall fountain. Bare-handed clicks start and stop the water; a lemon, an orange or
 * pink petals fill its bowl (see {@link Content}), and a bare-handed click on the lower half gives
 * the bowl's contents back to the player.
 */
public class WallFountainBlock extends DoubleDecorBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /** Whether the water runs; kept in sync on both halves. */
    public static final BooleanProperty RUNNING = BooleanProperty.m_61465_("running");
    /** What the bowl holds, shared by both halves. */
    public static final EnumProperty<Content> CONTENT = EnumProperty.m_61587_("content", Content.class);

    /** Lower-half shapes per facing, authored for {@code north} and rotated. */
    private static final Map<Direction, VoxelShape> LOWER =
            ShapeHelper.allDirections(new double[] {1, 0, 3, 15, 13, 16});
    /** Upper-half shapes per facing, authored for {@code north} and rotated. */
    private static final Map<Direction, VoxelShape> UPPER =
            ShapeHelper.allDirections(new double[] {1, 0, 13, 15, 15, 16});

    /**
     * The default state is an empty, running lower half facing north; placement replaces the
     * facing.
     */
    public WallFountainBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(FACING, Direction.NORTH).m_61124_(RUNNING, true).m_61124_(CONTENT, Content.NONE));
    }

    /**
     * The parent registers HALF, which the constructor's default state sets, so the super call
     * must stay.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(FACING, RUNNING, CONTENT);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces the player placing it.
        return placementState(context, m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()));
    }

    /**
     * These three properties are all that the halves share; a new shared property must also be
     * copied here or the halves drift apart.
     */
    @Override
    protected BlockState syncFrom(BlockState self, BlockState other) {
        // Keep this half's own HALF; take facing, flow and bowl contents from the partner.
        return self.m_61124_(FACING, other.m_61143_(FACING)).m_61124_(RUNNING, other.m_61143_(RUNNING))
                .m_61124_(CONTENT, other.m_61143_(CONTENT));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Each half uses its own shape map, then looks up the shape by facing.
        Map<Direction, VoxelShape> shapes = state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? LOWER : UPPER;
        return shapes.get(state.m_61143_(FACING));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Every click reads and writes the lower half's state, so a click on either half acts on
        // the same bowl and the same flow.
        BlockPos lowerPos = lowerPos(pos, state);
        BlockState lower = level.m_8055_(lowerPos);
        // If the lower half is no longer this fountain, for example after the partner was
        // replaced, the click does nothing.
        if (!lower.m_60713_(this)) {
            return InteractionResult.PASS;
        }
        ItemStack held = player.m_21120_(hand);
        Content wanted = Content.fromItem(held);
        Content current = lower.m_61143_(CONTENT);
        if (wanted != Content.NONE) {
            // Fill an empty bowl; a filled bowl must be emptied first.
            if (current != Content.NONE) return InteractionResult.PASS;
            // Only the server changes state, plays the sound and uses up the item; setBoth writes
            // the new state to both halves.
            if (!level.f_46443_) {
                setBoth(level, lowerPos, lower.m_61124_(CONTENT, wanted));
                level.m_5594_(null, lowerPos, SoundEvents.f_11917_, SoundSource.BLOCKS, 0.5F, 1.4F);
                // One item fills the bowl, and the item is kept when the player's abilities exempt
                // it.
                if (!player.m_150110_().f_35937_) held.m_41774_(1);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Empty hand: on the lower half, give back the bowl's contents; otherwise toggle the flow.
        if (!held.m_41619_()) return InteractionResult.PASS;
        // Emptying happens only from the lower half with something in the bowl; any other
        // bare-hand click, including every click on the upper half, toggles the flow.
        boolean hasContents = state.m_61143_(HALF) == DoubleBlockHalf.LOWER && current != Content.NONE;
        if (hasContents) {
            if (!level.f_46443_) {
                ItemStack contents = current.toStack();
                // If the inventory can't take the item, it is dropped at the player, so emptying
                // never loses the contents.
                if (!player.m_150109_().m_36054_(contents)) player.m_36176_(contents, false);
                setBoth(level, lowerPos, lower.m_61124_(CONTENT, Content.NONE));
                level.m_5594_(null, lowerPos, SoundEvents.f_11917_, SoundSource.BLOCKS, 0.4F, 1.6F);
            }
        } else if (!level.f_46443_) {
            // The pitch tells the states apart: 1.4 when turning on, 1.0 when turning off.
            boolean running = !lower.m_61143_(RUNNING);
            setBoth(level, lowerPos, lower.m_61124_(RUNNING, running));
            level.m_5594_(null, lowerPos, SoundEvents.f_144120_, SoundSource.BLOCKS, 0.8F, running ? 1.4F : 1.0F);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(RUNNING)) return;
        Direction facing = state.m_61143_(FACING);
        // Jet position, authored for north and rotated to the facing.
        double[] offset = ShapeHelper.rotate(8, 11, facing);
        double x = pos.m_123341_() + offset[0] / 16.0;
        double z = pos.m_123343_() + offset[1] / 16.0;
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            // The upper half emits one particle on about one display tick in three, 0.24 above its
            // base.
            if (random.m_188503_(3) == 0) level.m_7106_(ParticleTypes.f_123804_, x, pos.m_123342_() + 0.24, z, 0, 0, 0);
        } else {
            // Half the ticks, a particle rises at 0.05 per tick, jittered up to 0.1 block either
            // way horizontally.
            if (random.m_188503_(2) == 0) {
                level.m_7106_(ParticleTypes.f_123769_,
                        x + (random.m_188500_() - 0.5) * 0.2, pos.m_123342_() + 0.78, z + (random.m_188500_() - 0.5) * 0.2, 0, 0.05, 0);
            }
            // About one tick in twelve plays a quiet splash, pitched between 1.1 and 1.4.
            if (random.m_188503_(12) == 0) {
                level.m_7785_(x, pos.m_123342_() + 0.75, z, SoundEvents.f_12540_, SoundSource.BLOCKS,
                        0.25F, 1.1F + random.m_188501_() * 0.3F, false);
            }
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring and rotation move only FACING; HALF, RUNNING and CONTENT stay unchanged.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    /** What the fountain's bowl holds. */
    public enum Content implements StringRepresentable {
        /**
         * These names are the saved values of CONTENT; renaming one changes how existing states
         * load.
         */
        NONE("none"),
        LEMONS("lemons"),
        ORANGES("oranges"),
        PETALS("petals");

        private final String name;

        Content(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        /** The bowl contents a given item fills with, or {@link #NONE} if it can't fill the bowl. */
        public static Content fromItem(ItemStack stack) {
            if (stack.m_150930_(ModPatio.FRUITS.get("lemon").get())) return LEMONS;
            if (stack.m_150930_(ModPatio.FRUITS.get("orange").get())) return ORANGES;
            if (stack.m_150930_(Items.f_271209_)) return PETALS;
            return NONE;
        }

        /** The item that emptying the bowl returns (empty for {@link #NONE}). */
        public ItemStack toStack() {
            // Emptying returns exactly the one item that filling consumed.
            return switch (this) {
                case LEMONS -> new ItemStack(ModPatio.FRUITS.get("lemon").get());
                case ORANGES -> new ItemStack(ModPatio.FRUITS.get("orange").get());
                case PETALS -> new ItemStack(Items.f_271209_);
                // NONE yields an empty stack; the lower-half check above means emptying never
                // reaches it.
                default -> ItemStack.f_41583_;
            };
        }
    }
}

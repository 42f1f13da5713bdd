package fr.evvanix.block;

import fr.evvanix.util.ColorHelper;
import fr.evvanix.util.LumiColor;
import fr.evvanix.util.Recolorable;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A recolorable block that hangs under a block with a sturdy bottom face, or, for families that
 * stack, under another block of its own family. It goes as soon as that support goes.
 */
public abstract class HangingBlock extends Block implements Recolorable {

    private final LumiColor color;
    private final VoxelShape shape;

    protected HangingBlock(LumiColor color, VoxelShape shape, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
        this.shape = shape;
    }

    /** The full color family this block belongs to. */
    protected abstract Map<LumiColor, ? extends Supplier<Block>> family();

    /** Whether a block of this family may also hang under another one of the same family. */
    protected boolean stacks() {
        return false;
    }

    @Override
    public LumiColor getColor() {
        return this.color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        // The family map must hold every color, or get(newColor) returns null and the second get
        // throws.
        return family().get(newColor).get();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Using the block only tries a recolor, as ColoredPlantBlock does.
        return ColorHelper.tryRecolor(this, state, level, pos, player, hand);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same shape for every state, fixed when the block is built.
        return this.shape;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        BlockState support = level.m_8055_(above);
        // The family is compared by map, so a strand of one family never hangs under another
        // family's blocks, whatever their colors.
        if (stacks() && support.m_60734_() instanceof HangingBlock hanging && hanging.family() == family()) {
            return true;
        }
        return support.m_60783_(level, above, Direction.DOWN);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change above can remove the support, as in SteppingStoneBlock with the side
        // reversed. Replacing it with air takes the block down, and a stacked strand below follows
        // one block at a time.
        if (direction == Direction.UP && !m_7898_(state, level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }
}

/*
 * Shared base for plant blocks that come as one block per LumiColor. It stores the color and
 * passes the shape and anySurface flag on to LumiPlantBlock. It also routes every use to
 * ColorHelper.tryRecolor. Subclasses supply only family(), the color-to-block map that withColor
 * reads to find the replacement block.
 */
package fr.evvanix.block;

import fr.evvanix.util.ColorHelper;
import fr.evvanix.util.LumiColor;
import fr.evvanix.util.Recolorable;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A recolorable plant block that belongs to a family of colored variants. */
public abstract class ColoredPlantBlock extends LumiPlantBlock implements Recolorable {

    /**
     * Fixed per block, and read back by getColor for recoloring and by subclasses.
     */
    private final LumiColor color;

    protected ColoredPlantBlock(LumiColor color, VoxelShape shape, boolean anySurface, BlockBehaviour.Properties properties) {
        super(shape, anySurface, properties);
        this.color = color;
    }

    /** The full color family this plant belongs to. */
    protected abstract Map<LumiColor, ? extends Supplier<Block>> family();

    @Override
    public LumiColor getColor() {
        return this.color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        // Returns the block that family() maps to newColor. A color absent from that map throws
        // NullPointerException.
        return family().get(newColor).get();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // A subclass that adds its own use behaviour calls this first and treats any non-PASS
        // result as handled, as BellflowerBlock does.
        return ColorHelper.tryRecolor(this, state, level, pos, player, hand);
    }
}

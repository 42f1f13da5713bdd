/*
 * A carpet tied to one LumiColor that implements Recolorable. getColor reports its colour,
 * withColor looks up the block for another colour in ModBlocks.FLOWERY_MOSS, and every use on it
 * is handed to ColorHelper.tryRecolor with this block as the Recolorable.
 */
package fr.evvanix.block;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.util.ColorHelper;
import fr.evvanix.util.LumiColor;
import fr.evvanix.util.Recolorable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A recolourable carpet of flowery moss. */
public class FloweryMossCarpetBlock extends CarpetBlock implements Recolorable {
    /**
     * The colour is fixed for each block instance. Each colour is its own block, reached through
     * ModBlocks.FLOWERY_MOSS rather than through a state property.
     */
    private final LumiColor color;

    public FloweryMossCarpetBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    @Override
    public LumiColor getColor() {
        return color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        // Calls the Supplier stored for newColor.
        return ModBlocks.FLOWERY_MOSS.get(newColor).get();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        return ColorHelper.tryRecolor(this, state, level, pos, player, hand);
    }

}

/*
 * A moss carpet, built on CarpetBlock, in one LumiColor and recolorable in place. withColor finds
 * the replacement in ModBlocks.MOSS_CARPETS, and the m_6227_ handler sends every use to
 * ColorHelper.tryRecolor.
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

public class ColoredMossCarpetBlock extends CarpetBlock implements Recolorable {

    /**
     * Fixed per block instance. Recoloring swaps the block instead of changing this value.
     */
    private final LumiColor color;

    public ColoredMossCarpetBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    @Override
    public LumiColor getColor() {
        return this.color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        // Looks in MOSS_CARPETS, not MOSS_BLOCKS, so a recolored carpet stays a carpet.
        return ModBlocks.MOSS_CARPETS.get(newColor).get();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ColorHelper.tryRecolor(this, state, level, pos, player, hand);
    }
}

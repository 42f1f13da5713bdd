/*
 * A mushroom block that behaves as a SlimeBlock and can be switched to another color. The color is
 * fixed per block instance, and withColor finds the replacement in ModBlocks.BOUNCY_MUSHROOMS. The
 * m_6227_ handler hands every use to ColorHelper.tryRecolor, so the block has no other use
 * behaviour.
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
import net.minecraft.world.level.block.SlimeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A mushroom block that bounces anything landing on it, because it's a {@link SlimeBlock}.
 */
public class BouncyMushroomBlock extends SlimeBlock implements Recolorable {

    /**
     * Each color is its own block, so recoloring swaps the block rather than changing a state
     * property.
     */
    private final LumiColor color;

    public BouncyMushroomBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    @Override
    public LumiColor getColor() {
        return this.color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        // get() is called on the map entry directly, so a color missing from BOUNCY_MUSHROOMS
        // throws NullPointerException.
        return ModBlocks.BOUNCY_MUSHROOMS.get(newColor).get();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ColorHelper.tryRecolor(this, state, level, pos, player, hand);
    }
}

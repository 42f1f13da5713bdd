/*
 * Defines one colored head of a hanging wisteria column; each color has its own block instance,
 * and an instance's color never changes. Recoloring swaps in another registered block: withColor
 * and the body lookup both go through the registries keyed by color, and clicks are handed to a
 * shared column-recolor helper. Survival adds a hang-under-leaves rule on top of the vanilla one.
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
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WeepingVinesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The head of a hanging wisteria column in one color. Right-clicking can recolor the whole column,
 * and besides the vanilla rules it can also hang under leaves.
 */
public class WisteriaBlock extends WeepingVinesBlock implements Recolorable {
    private final LumiColor color;

    public WisteriaBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    @Override
    public LumiColor getColor() {
        return color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        return ModBlocks.WISTERIA.get(newColor).get();
    }

    @Override
    protected Block m_7777_() {
        // The body block returned here matches this head's color, so the segments that form behind
        // a growing head keep the column one color.
        return ModBlocks.WISTERIA_PLANT.get(color).get();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        return ColorHelper.tryRecolorColumn(this, level, pos, player, hand, WisteriaBlock::isWisteria);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return super.m_7898_(state, level, pos) || ColorHelper.hangsUnderLeaves(level, pos);
    }

    /** Whether the state is part of a wisteria column, head or body. */
    static boolean isWisteria(BlockState state) {
        // Heads and bodies both count, so the helper sees a column mixing both types as wisteria;
        // the body class uses this same test.
        return state.m_60734_() instanceof WisteriaBlock || state.m_60734_() instanceof WisteriaPlantBlock;
    }
}

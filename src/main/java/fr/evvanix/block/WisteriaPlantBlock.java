/*
 * Defines one colored body segment of a wisteria column, the counterpart of the head block: each
 * instance keeps a fixed color, finds same-colored heads and bodies through the color-keyed
 * registries, and shares the head's recolor and leaf-hanging rules.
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
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.WeepingVinesPlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A body segment of a hanging wisteria column in one color (see {@link WisteriaBlock}).
 */
public class WisteriaPlantBlock extends WeepingVinesPlantBlock implements Recolorable {
    private final LumiColor color;

    public WisteriaPlantBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    @Override
    public LumiColor getColor() {
        return color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        return ModBlocks.WISTERIA_PLANT.get(newColor).get();
    }

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        // Returns the head of this segment's own color for the vanilla body logic wherever it
        // needs a head; the cast holds while the registered head is a WisteriaBlock, which extends
        // the vanilla head type.
        return (GrowingPlantHeadBlock) ModBlocks.WISTERIA.get(color).get();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Passes the same head-or-body test as the head block, so both block types treat the
        // column alike.
        return ColorHelper.tryRecolorColumn(this, level, pos, player, hand, WisteriaBlock::isWisteria);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return super.m_7898_(state, level, pos) || ColorHelper.hangsUnderLeaves(level, pos);
    }
}

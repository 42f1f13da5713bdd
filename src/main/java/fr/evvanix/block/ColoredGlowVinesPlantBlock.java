/*
 * The body segment of a colored glowing vine, paired with the ColoredGlowVinesBlock tip of the
 * same color. m_7272_ names that tip from ModBlocks.GLOW_VINES, and m_7397_ gives the GLOW_BERRIES
 * item for this color. The m_6227_ handler tries ColorHelper.tryRecolorVine first, then picks
 * berries. m_7898_ also accepts spots where ColorHelper.hangsUnderLeaves holds. Each colored vine
 * is therefore a pair of blocks that refer to each other through the two ModBlocks maps.
 */
package fr.evvanix.block;

import fr.evvanix.registry.ModBlocks;
import fr.evvanix.registry.ModItems;
import fr.evvanix.util.ColorHelper;
import fr.evvanix.util.LumiColor;
import fr.evvanix.util.Recolorable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CaveVinesPlantBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ColoredGlowVinesPlantBlock extends CaveVinesPlantBlock implements Recolorable {

    /**
     * Selects the matching tip, the berry item and the picked berries, keeping the body and tip in
     * one color.
     */
    private final LumiColor color;

    public ColoredGlowVinesPlantBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    @Override
    public LumiColor getColor() {
        return this.color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        return ModBlocks.GLOW_VINES_PLANT.get(newColor).get();
    }

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        // The cast expects the GLOW_VINES entry to be a GrowingPlantHeadBlock, which
        // ColoredGlowVinesBlock is through CaveVinesBlock. Any other block there throws
        // ClassCastException.
        return (GrowingPlantHeadBlock) ModBlocks.GLOW_VINES.get(this.color).get();
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(ModItems.GLOW_BERRIES.get(this.color).get());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult dyed = ColorHelper.tryRecolorVine(this, level, pos, player, hand);
        // When recoloring handled the use, berry picking is skipped.
        if (dyed != InteractionResult.PASS) return dyed;
        return ColorHelper.pickBerries(player, state, level, pos, this.color);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Short-circuits, so hangsUnderLeaves runs only when the parent's check fails.
        return super.m_7898_(state, level, pos) || ColorHelper.hangsUnderLeaves(level, pos);
    }
}

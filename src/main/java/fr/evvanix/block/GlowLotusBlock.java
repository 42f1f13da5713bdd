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
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A glowing lotus floating on water, fixed to one color and recolorable into its siblings. */
public class GlowLotusBlock extends WaterlilyBlock implements Recolorable {

    private final LumiColor color;

    public GlowLotusBlock(LumiColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    @Override
    public LumiColor getColor() {
        return this.color;
    }

    @Override
    public Block withColor(LumiColor newColor) {
        // GLOW_LOTUS needs an entry for every color, or get(newColor) returns null and the second
        // get throws.
        return ModBlocks.GLOW_LOTUS.get(newColor).get();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Using the lotus only tries a recolor.
        return ColorHelper.tryRecolor(this, state, level, pos, player, hand);
    }
}

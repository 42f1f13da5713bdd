/*
 * Lets a decorative block be recoloured by right-clicking with a dye, storing the colour in its
 * block entity rather than in the block state. Each block instance carries its own default colour,
 * exposed through getDefaultColor. Using a dye applies the dye's RGB value on the server, plays a
 * sound and spends one dye outside creative mode.
 */
package fr.evvanix.block;

import fr.evvanix.blockentity.TintedBlockEntity;
import fr.evvanix.blockentity.TintedDecorBlockEntity;
import fr.evvanix.util.ColorHelper;
import fr.evvanix.util.LumiColor;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Objet décoratif teintable, avec une couleur par défaut propre à chaque objet.
 * Un clic avec une teinture change sa couleur.
 */
public class TintedDecorBlock extends DecorShapeBlock implements EntityBlock {

    /**
     * Set once in the constructor, so one class can serve several objects, each with its own
     * default colour.
     */
    private final int defaultColor;

    public TintedDecorBlock(VoxelShape shape, int defaultColor, BlockBehaviour.Properties properties) {
        super(shape, properties);
        this.defaultColor = defaultColor;
    }

    /** Couleur par défaut de l'objet. */
    public int getDefaultColor() {
        return defaultColor;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TintedDecorBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        LumiColor dye = ColorHelper.heldDyeColor(player, hand);
        // With no dye in hand the click is passed on, so the held item's other uses go ahead.
        if (dye == null) {
            return InteractionResult.PASS;
        }
        // Tests the wider TintedBlockEntity type; if there is no such entity, the dye is left
        // alone and the click is passed on.
        if (level.m_7702_(pos) instanceof TintedBlockEntity tinted) {
            if (!level.f_46443_) {
                tinted.setColor(dye.getRgb());
                level.m_5594_(null, pos, SoundEvents.f_144133_, SoundSource.BLOCKS, 1f, 1f);
                if (!player.m_150110_().f_35937_) {
                    player.m_21120_(hand).m_41774_(1);
                }
            }
            // Both sides report success, so the client swings the arm while only the server
            // changes the colour and spends the dye.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }
}

/*
 * Shared click handlers for recolorable decor and coloured glow vines, plus berry picking. Each
 * recolor path first turns the held item into a LumiColor with heldDyeColor. It returns PASS when
 * there is no colour or the colour equals the clicked block's own, leaving the click to other
 * handling. Otherwise, when level.f_46443_ is false, it swaps in the recolored block or blocks and
 * calls afterDye to play a sound and spend one item. tryRecolorVine is tryRecolorColumn with
 * isVine as the family test.
 */
package fr.evvanix.util;

import fr.evvanix.block.ColoredGlowVinesBlock;
import fr.evvanix.block.ColoredGlowVinesPlantBlock;
import fr.evvanix.item.PigmentItem;
import fr.evvanix.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/** Teinture commune aux décors colorables. */
public final class ColorHelper {
    /** On borne la propagation d'une teinture le long d'une colonne. */
    private static final int MAX_VINE_LENGTH = 64;

    private ColorHelper() {}

    /** Teint un bloc avec le pigment tenu en main (conserve son état). */
    public static InteractionResult tryRecolor(Recolorable self, BlockState state, Level level,
                                               BlockPos pos, Player player, InteractionHand hand) {
        LumiColor dye = heldDyeColor(player, hand);
        if (dye == null || dye == self.getColor()) return InteractionResult.PASS;
        if (!level.f_46443_) {
            // The replacement block comes from withColor(dye), and its state is built from the old
            // state before being set at pos.
            level.m_7731_(pos, self.withColor(dye).m_152465_(state), 3);
            afterDye(level, pos, player, hand);
        }
        // Reached on both sides once a valid new colour is held; only the branch above changes the
        // world.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** Teint une vigne entière (tête et corps), le long de sa liane. */
    public static InteractionResult tryRecolorVine(Recolorable self, Level level, BlockPos pos,
                                                   Player player, InteractionHand hand) {
        return tryRecolorColumn(self, level, pos, player, hand, ColorHelper::isVine);
    }

    /** Teint une colonne de blocs de la même famille, au-dessus et en dessous. */
    public static InteractionResult tryRecolorColumn(Recolorable self, Level level, BlockPos pos,
                                                     Player player, InteractionHand hand,
                                                     Predicate<BlockState> sameFamily) {
        LumiColor dye = heldDyeColor(player, hand);
        if (dye == null || dye == self.getColor()) return InteractionResult.PASS;
        if (!level.f_46443_) {
            // The clicked position is added without being tested against sameFamily, so it is
            // recolored whenever its block is Recolorable.
            List<BlockPos> column = new ArrayList<>();
            column.add(pos);
            BlockPos up = pos.m_7494_();
            // The upward scan runs first and shares the 64 cap with the downward scan, and the
            // size check counts the clicked block. With 70 matching blocks above, 63 are added
            // going up and none going down. The first non-matching block ends the scan, so a gap
            // ends the column.
            while (sameFamily.test(level.m_8055_(up)) && column.size() < MAX_VINE_LENGTH) {
                column.add(up);
                up = up.m_7494_();
            }
            BlockPos down = pos.m_7495_();
            while (sameFamily.test(level.m_8055_(down)) && column.size() < MAX_VINE_LENGTH) {
                column.add(down);
                down = down.m_7495_();
            }
            // Each position is read again and skipped unless its block implements Recolorable. All
            // recolored blocks get the same dye, even though only the clicked block's colour was
            // compared with it.
            for (BlockPos vine : column) {
                BlockState old = level.m_8055_(vine);
                if (old.m_60734_() instanceof Recolorable recolorable) {
                    level.m_7731_(vine, recolorable.withColor(dye).m_152465_(old), 18);
                }
            }
            // One item is spent for the whole column however long it is, and the sound plays only
            // at the clicked position.
            afterDye(level, pos, player, hand);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    private static boolean isVine(BlockState state) {
        // Accepts both the head and the body vine classes, so a column can mix the two.
        return state.m_60734_() instanceof ColoredGlowVinesBlock
                || state.m_60734_() instanceof ColoredGlowVinesPlantBlock;
    }

    /** Cueille les baies d'une liane, dans la couleur demandée. */
    public static InteractionResult pickBerries(@Nullable Entity byEntity, BlockState state, Level level,
                                                BlockPos pos, LumiColor color) {
        // Returns PASS with no side effects when the state's CaveVines.f_152949_ flag is false.
        if (!state.m_61143_(CaveVines.f_152949_)) return InteractionResult.PASS;
        // The dropped berry is looked up by color in ModItems.GLOW_BERRIES, so it is the colour
        // the caller passes, not one read from the state.
        Block.m_49840_(level, pos, new ItemStack(ModItems.GLOW_BERRIES.get(color).get()));
        // Each pick plays the sound at a random pitch between 0.8 and 1.2.
        float pitch = Mth.m_216283_(level.f_46441_, 0.8F, 1.2F);
        level.m_5594_(null, pos, SoundEvents.f_144088_, SoundSource.BLOCKS, 1.0F, pitch);
        BlockState picked = state.m_61124_(CaveVines.f_152949_, false);
        level.m_7731_(pos, picked, 2);
        // The event context carries the updated state picked and byEntity, which may be null.
        level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223719_(byEntity, picked));
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** La teinte de la teinture ou du pigment tenu en main ; null sinon. */
    @Nullable
    public static LumiColor heldDyeColor(Player player, InteractionHand hand) {
        // Only the given hand is checked. A DyeItem maps through LumiColor.fromDye to one of the
        // sixteen dye-linked colours, a PigmentItem reports its own colour, and anything else
        // gives null, which the recolor methods turn into PASS.
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41720_() instanceof DyeItem dye) return LumiColor.fromDye(dye.m_41089_());
        if (stack.m_41720_() instanceof PigmentItem pigment) return pigment.getColor();
        return null;
    }

    /** Vrai si le bloc juste au-dessus est une feuille. */
    public static boolean hangsUnderLeaves(LevelReader level, BlockPos pos) {
        // Only the block directly above pos is tested; pos itself is not looked at.
        return level.m_8055_(pos.m_7494_()).m_204336_(BlockTags.f_13035_);
    }

    private static void afterDye(Level level, BlockPos pos, Player player, InteractionHand hand) {
        // Plays the sound at fixed volume and pitch, then removes one item from the held stack
        // unless the player's ability flag f_35937_ is set.
        level.m_5594_(null, pos, SoundEvents.f_144133_, SoundSource.BLOCKS, 1.0F, 1.0F);
        if (!player.m_150110_().f_35937_) {
            player.m_21120_(hand).m_41774_(1);
        }
    }
}

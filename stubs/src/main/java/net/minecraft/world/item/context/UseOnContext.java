// Stand-in for Minecraft's UseOnContext: a player using a held item on a block face.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    @Nullable
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hit;
    private final Level level;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this(player.m_9236_(), player, hand, hit);
    }

    protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    public Level m_43725_() { return level; }
    public BlockPos m_8083_() { return hit.m_82425_(); }
    public Direction getClickedFace() { return hit.getDirection(); }
    public BlockHitResult getHitResult() { return hit; }
    @Nullable
    public Player m_43723_() { return player; }
    public InteractionHand m_43724_() { return hand; }

    /**
     * Reads the player's hand on every call, whereas Minecraft's context keeps the stack it was
     * built with.
     */
    public ItemStack m_43722_() {
        return player == null ? ItemStack.f_41583_ : player.m_21120_(hand);
    }

    /** The way the player faces, flattened to the four horizontal facings. */
    public Direction m_8125_() {
        return player == null ? Direction.NORTH : Direction.fromYRot(player.m_146908_());
    }
}

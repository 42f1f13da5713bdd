package fr.evvanix.item;

import fr.evvanix.registry.ModZen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A paper sky lantern: using it releases a glowing lantern that drifts up into the sky. */
public class SkyLanternItem extends Item {

    public SkyLanternItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) {
            // The lantern is only a particle, so only the client shows it, two blocks above the
            // player's feet, just over the head; SkyLanternParticle does the rising.
            level.m_7106_(ModZen.SKY_LANTERN.get(), player.m_20185_(), player.m_20186_() + 2.0D,
                    player.m_20189_(), 0, 0, 0);
        } else if (!player.m_150110_().f_35937_) {
            // The server uses up one lantern, unless the player's abilities exempt it.
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}

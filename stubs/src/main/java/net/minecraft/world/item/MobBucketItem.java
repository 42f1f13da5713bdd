// Stand-in for Minecraft's MobBucketItem (Forge's supplier form): empties water and its mob where the player looks.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class MobBucketItem extends Item {
    private final Supplier<? extends EntityType<?>> type;
    private final Supplier<? extends SoundEvent> sound;

    /**
     * The fluid supplier is ignored and water is always placed, where the game places the bucket's
     * own fluid and first checks that the player may build there.
     */
    public MobBucketItem(Supplier<? extends EntityType<?>> type, Supplier<? extends Fluid> fluid,
            Supplier<? extends SoundEvent> sound, Item.Properties properties) {
        super(properties);
        this.type = type;
        this.sound = sound;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        BlockPos pos = level.m_8055_(hit.m_82425_()).m_60713_(Blocks.WATER) ? hit.m_82425_() : hit.m_82425_().m_121945_(hit.getDirection());
        if (level instanceof ServerLevel server) {
            server.m_7731_(pos, Blocks.WATER.m_49966_(), 11);
            if (type.get().m_20615_(server) instanceof Mob mob) {
                mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
                mob.m_6518_(server, new net.minecraft.world.DifficultyInstance(), MobSpawnType.BUCKET, null, null);
                if (mob instanceof AbstractFish fish && stack.m_41782_()) fish.m_142278_(stack.m_41783_());
                server.m_7967_(mob);
            }
            server.playSoundAt(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound.get(), 1.0F, 1.0F);
            if (!player.m_150110_().f_35937_) player.m_21008_(hand, new ItemStack(Items.f_42446_));
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}

// Stand-in for Minecraft's AbstractFish: a fish that a water bucket catches.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends WaterAnimal {
    protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_27495_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0);
    }

    public abstract ItemStack m_28282_();

    /** The fish's saved data goes on the bucket. */
    public void m_6872_(ItemStack bucket) {
        // Only health goes on the bucket; Minecraft also copies the name and the AI, silent,
        // gravity, glowing and invulnerable flags.
        bucket.m_41784_().putDouble("Health", getHealth());
    }

    public void m_142278_(CompoundTag tag) {
        if (tag.m_128441_("Health")) setHealth((float) tag.getDouble("Health"));
    }

    protected SoundEvent m_7515_() { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected abstract SoundEvent m_5699_();

    /** A water bucket scoops the fish up into its bucket item. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (!held.m_150930_(Items.f_42447_) || !m_6084_()) return super.m_6071_(player, hand);
        if (!m_9236_().f_46443_) {
            m_5496_(SoundEvents.f_11781_, 1.0F, 1.0F);
            ItemStack bucket = m_28282_();
            m_6872_(bucket);
            // The water bucket shrinks even in creative mode, where Minecraft keeps it.
            held.m_41774_(1);
            if (held.m_41619_()) player.m_21008_(hand, bucket);
            else if (!player.m_150109_().m_36054_(bucket)) player.m_36176_(bucket, false);
            m_146870_();
        }
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }
}

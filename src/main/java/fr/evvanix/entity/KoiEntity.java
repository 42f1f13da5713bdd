/*
 * Water creature with a synced index stored under "Variant", picked at random on m_6518_ and
 * clamped to LumiWild.KOIS on every read. The index travels with the fish: m_7380_/m_7378_ save
 * and load it, m_6872_ copies it onto the bucket stack's tag, and m_142278_ reads it back only
 * when present. Goals rank panic first, then tempting with FOOD, then random swimming. On the
 * server, m_6071_ takes one FOOD item unless the player's f_35937_ flag is set, then shows
 * particles, plays a sound and heals 2.
 */
package fr.evvanix.entity;

import fr.evvanix.registry.ModWild;
import fr.evvanix.util.LumiWild;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** Fish with color variants that can be caught in a bucket. */
public class KoiEntity extends AbstractFish {
    /**
     * Synced entity data, so the client sees the index the server picked.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
        SynchedEntityData.m_135353_(KoiEntity.class, EntityDataSerializers.f_135028_);

    // Items that tempt and heal the koi
    private static final Ingredient FOOD =
        Ingredient.m_43929_(Items.f_42404_, Items.f_42406_);

    public KoiEntity(EntityType<? extends KoiEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_27495_() {
        // Builds on the parent's attribute builder and changes Attributes.f_22276_ to 6.0.
        return AbstractFish.m_27495_().m_22268_(Attributes.f_22276_, 6.0D);
    }

    protected void m_8099_() {
        // Lower numbers take precedence: panic at 0 beats tempt at 1, which beats swimming at 4.
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.25D));
        // Shares the FOOD ingredient that m_6071_ tests, so any item that lures the koi also heals
        // it.
        this.f_21345_.m_25352_(1, new TemptGoal(this, 1.1D, FOOD, false));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0D, 40));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    public int getVariant() {
        // Clamped on read: with three entries, a stored 5 reads as 2.
        return Mth.m_14045_(this.f_19804_.m_135370_(VARIANT), 0, LumiWild.KOIS.size() - 1);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // The index is picked before super.m_6518_ runs.
        this.setVariant(this.f_19796_.m_188503_(LumiWild.KOIS.size()));
        return super.m_6518_(level, difficulty, reason, data, tag);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Variant", this.getVariant());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setVariant(tag.m_128451_("Variant"));
    }

    @Override
    public void m_6872_(ItemStack bucket) {
        super.m_6872_(bucket);
        // Written after super, into the bucket stack's tag under the key that m_142278_ reads.
        bucket.m_41784_().m_128405_("Variant", this.getVariant());
    }

    @Override
    public void m_142278_(CompoundTag tag) {
        super.m_142278_(tag);
        // Checked with m_128441_ so that a tag without the key leaves the current variant in
        // place.
        if (tag.m_128441_("Variant")) {
            this.setVariant(tag.m_128451_("Variant"));
        }
    }

    public ItemStack m_28282_() {
        // The empty stack comes from ModWild.KOI_BUCKET; m_6872_ adds the variant to it
        // afterwards.
        return new ItemStack(ModWild.KOI_BUCKET.get());
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (FOOD.test(held)) {
            // Using up the item, the particles, the sound and the healing all run only when
            // f_46443_ is false. That is also why the ServerLevel cast below can be made.
            if (!this.m_9236_().f_46443_) {
                // When f_35937_ is set, the held stack keeps its count.
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123750_,
                    this.m_20185_(), this.m_20186_() + 0.4D, this.m_20189_(), 3, 0.2D, 0.1D, 0.2D, 0.0D);
                this.m_5496_(SoundEvents.f_11912_, 0.5F, 1.4F);
                // Heals 2.0F per fed item.
                this.m_5634_(2.0F);
            }
            // For FOOD, this return means super.m_6071_ never runs, on either side.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Items other than FOOD fall through to the parent's handling.
        return super.m_6071_(player, hand);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12526_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12527_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12529_;
    }

    protected SoundEvent m_5699_() {
        return SoundEvents.f_12528_;
    }
}

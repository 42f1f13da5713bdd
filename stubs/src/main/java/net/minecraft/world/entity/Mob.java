// Stand-in for Minecraft's Mob: goals, spawn finishing and the player interaction hook.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        // Only max health, where Minecraft's mob attributes also carry follow range and attack
        // knockback.
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0);
    }

    protected void m_8099_() {
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Returns the data as given; Minecraft's version also rolls the left-handed flag and a
        // follow-range bonus.
        return data;
    }

    /** Nothing despawns in the stand-in. */
    public void m_21530_() {
    }

    @Override
    protected void serverAiStep() {
        f_21345_.tick();
        m_8024_();
    }

    protected void m_8024_() {
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }
}

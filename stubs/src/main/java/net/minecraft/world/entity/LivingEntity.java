// Stand-in for Minecraft's LivingEntity: health from attributes, effects, hands and plain movement.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private float health;
    private int hurtTime;
    public float f_20902_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    public float getMaxHealth() {
        AttributeSupplier attributes = AttributeSupplier.DEFAULTS.get(getType());
        return (float) (attributes == null ? Attributes.f_22276_.defaultValue() : attributes.getValue(Attributes.f_22276_));
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(getMaxHealth(), health));
    }

    public void m_5634_(float amount) {
        if (m_6084_()) setHealth(health + amount);
    }

    /** Takes the damage on the server: health goes down, the hurt sound plays, and with no health left it is gone. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        // Unlike Minecraft, there is no armor, no invulnerability window and no death animation:
        // every call takes the full amount, and at zero health the entity is removed at once.
        setHealth(health - amount);
        hurtTime = 10;
        SoundEvent sound = m_7975_(source);
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        if (health <= 0) m_146870_();
        return true;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    public int hurtTime() {
        return hurtTime;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Always replaces an effect of the same kind and returns true, where Minecraft checks
        // whether the effect may apply and merges it with a running one.
        effects.put(effect.effect(), effect);
        return true;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /**
     * Empty here; Minecraft plays the arm swing.
     */
    public void m_21190_(InteractionHand hand) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (hurtTime > 0) hurtTime--;
        if (!m_9236_().f_46443_) serverAiStep();
        travel();
    }

    protected void serverAiStep() {
    }

    /** Moves by the motion; gravity outside water, drag everywhere. */
    protected void travel() {
        if (f_19794_) return;
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        boolean water = m_20069_();
        double gravity = water || !gravity() ? 0 : 0.08;
        double drag = water ? 0.8 : 0.91;
        m_20256_(new Vec3(v.f_82479_ * drag, (v.f_82480_ - gravity) * 0.98, v.f_82481_ * drag));
    }

    protected boolean gravity() {
        return true;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Written as a double, where Minecraft stores Health as a float.
        tag.putDouble("Health", health);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = (float) tag.getDouble("Health");
    }
}

/*
 * Ambient flying creature that steers toward a chosen block position, preferring spots above
 * blocks in one tag nearby. m_6518_ picks a synced integer VARIANT at random, and m_7380_/m_7378_
 * save and load it under "Variant". getVariant clamps it to the LumiWild.BUTTERFLIES index range
 * on every read. Each m_8024_ call keeps or replaces target, eases velocity toward a fixed-speed
 * heading and turns the yaw to match. m_8119_ then damps vertical velocity, and several overrides
 * return false or do nothing.
 */
package fr.evvanix.entity;

import fr.evvanix.util.LumiWild;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/** Ambient butterfly: gentle wandering flight, drawn to flowers. */
public class ButterflyEntity extends AmbientCreature {
    /**
     * Registered as synced entity data, so getVariant on either side reads the value the server
     * picked.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
        SynchedEntityData.m_135353_(ButterflyEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Null before the first m_8024_ call and whenever cleared. After m_8024_'s second check it is
     * always set, which the dx/dy/dz lines depend on.
     */
    @Nullable
    private BlockPos target;

    public ButterflyEntity(EntityType<? extends ButterflyEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and changes only Attributes.f_22276_, to 3.0.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 3.0D);
    }

    /** Needs a matching block below and enough light. */
    public static boolean checkSpawnRules(EntityType<ButterflyEntity> type, LevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Tests the block at pos.m_7495_() against tag f_144274_ and needs m_45524_(pos, 0)
        // strictly above 8, so exactly 8 fails. The type, reason and random arguments are unused.
        return level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_144274_)
            && level.m_45524_(pos, 0) > 8;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    public int getVariant() {
        // Bounds the stored value to 0..size-1 on every read. With 4 entries, a stored 7 reads as
        // 3 and -1 reads as 0.
        return Mth.m_14045_(this.f_19804_.m_135370_(VARIANT), 0, LumiWild.BUTTERFLIES.size() - 1);
    }

    public void setVariant(int variant) {
        // Stores the raw value unchecked; only getVariant bounds it, so m_7380_ always writes an
        // in-range index.
        this.f_19804_.m_135381_(VARIANT, variant);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // The index is drawn from m_188503_ over the list size, before the super call.
        this.setVariant(this.f_19796_.m_188503_(LumiWild.BUTTERFLIES.size()));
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
        // Any loaded number is accepted here; getVariant's clamp deals with out-of-range values.
        this.setVariant(tag.m_128451_("Variant"));
    }

    public boolean m_6094_() {
        return false;
    }

    protected void m_7324_(Entity entity) {
        // Entity pushing is disabled
    }

    protected void m_6138_() {
    }

    /**
     * Runs after super.m_8119_, so the 0.6 factor applies on top of the parent's movement: a y
     * velocity of 0.5 becomes 0.3 each tick.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Damp vertical motion every tick
        this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();

        // Drops a target when m_46859_ fails at it, or when its y is at or below m_141937_().
        if (this.target != null && (!this.m_9236_().m_46859_(this.target)
                || this.target.m_123342_() <= this.m_9236_().m_141937_())) {
            this.target = null;
        }
        // Picks a new target when there is none, on a 1-in-40 roll, or when within 1.5 of
        // m_20182_(). The roll keeps the butterfly from settling on one spot.
        if (this.target == null || this.f_19796_.m_188503_(40) == 0
                || this.target.m_203195_(this.m_20182_(), 1.5D)) {
            this.target = this.pickTarget();
        }

        // Aims at the block's horizontal centre and 0.3 above its base.
        double dx = this.target.m_123341_() + 0.5D - this.m_20185_();
        double dy = this.target.m_123342_() + 0.3D - this.m_20186_();
        double dz = this.target.m_123343_() + 0.5D - this.m_20189_();
        Vec3 v = this.m_20184_();
        // Each axis moves 8% of the way toward a fixed speed chosen only by sign: 0.30
        // horizontally, 0.40 vertically. Example: dx > 0 and vx = 0.1 gives 0.1 + (0.30 - 0.1) ×
        // 0.08 = 0.116. A zero offset has signum 0, so that axis eases toward 0.
        Vec3 nv = v.m_82520_(
                (Math.signum(dx) * 0.30D - v.f_82479_) * 0.08D,
                (Math.signum(dy) * 0.40D - v.f_82480_) * 0.08D,
                (Math.signum(dz) * 0.30D - v.f_82481_) * 0.08D);
        this.m_20256_(nv);

        // Face the flight direction
        float yaw = (float) (Mth.m_14136_(nv.f_82481_, nv.f_82479_) * (180D / Math.PI)) - 90.0F;
        // yaw comes from the new velocity's z and x, converted by 180/π and offset by 90 degrees.
        // diff is the wrapped gap from m_146908_().
        float diff = Mth.m_14177_(yaw - this.m_146908_());
        this.f_20902_ = 0.5F;
        // Adding the whole diff turns the body at once instead of easing it.
        this.m_146922_(this.m_146908_() + diff);
    }

    /** Prefers a spot above a nearby flower, else a point a few blocks off above the ground. */
    private BlockPos pickTarget() {
        BlockPos here = this.m_20183_();
        // Takes eight samples within ±5 on x and z and -2..+2 on y. The first block in tag
        // f_13041_ wins, and the target is the position above it.
        for (int i = 0; i < 8; i++) {
            BlockPos p = here.m_7918_(this.f_19796_.m_188503_(11) - 5,
                this.f_19796_.m_188503_(5) - 2, this.f_19796_.m_188503_(11) - 5);
            BlockState s = this.m_9236_().m_8055_(p);
            if (s.m_204336_(BlockTags.f_13041_)) {
                return p.m_7494_();
            }
        }
        // Fallback: a column within ±4 on x and z, at 1 to 3 blocks above the
        // MOTION_BLOCKING_NO_LEAVES height.
        int x = here.m_123341_() + this.f_19796_.m_188503_(9) - 4;
        int z = here.m_123343_() + this.f_19796_.m_188503_(9) - 4;
        int ground = this.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        return new BlockPos(x, ground + 1 + this.f_19796_.m_188503_(3), z);
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    public boolean m_6090_() {
        return true;
    }

    protected float m_6121_() {
        return 0.1F;
    }
}

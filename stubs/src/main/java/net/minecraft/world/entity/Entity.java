// Stand-in for Minecraft's Entity: position, motion, riding, synced data and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    private static long seeds = 1;
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private Vec3 delta = Vec3.ZERO;
    private float yRot, xRot;
    protected boolean onGround;
    private boolean removed;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    /**
     * Seeds come from a static counter, so each entity's random sequence depends only on creation
     * order; Minecraft seeds it unpredictably.
     */
    public final RandomSource f_19796_ = new RandomSource(seeds++);
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19794_;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Does nothing here; Minecraft's tick runs baseTick.
     */
    public void m_8119_() {
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public Vec3 m_20184_() { return delta; }
    public void m_20256_(Vec3 motion) { delta = motion; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yaw) { yRot = yaw; }
    public float getXRot() { return xRot; }
    public void setXRot(float pitch) { xRot = pitch; }
    public boolean m_20096_() { return onGround; }
    public void setOnGround(boolean ground) { onGround = ground; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        yRot = yaw;
        xRot = pitch;
    }

    public AABB getBoundingBox() {
        double w = type.width() / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height(), z + w);
    }

    /**
     * Reads the fluid at the block position on each call; Minecraft returns a flag its tick
     * updates.
     */
    public boolean m_20069_() {
        return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_);
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void m_146870_() {
        if (removed) return;
        removed = true;
        stopRiding();
        level.removeEntity(this);
    }

    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    public void m_20153_() {
        for (Entity p : m_20197_()) p.stopRiding();
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    /**
     * Already riding makes this fail here; Minecraft first dismounts, then rides the new mount.
     */
    public boolean m_20329_(Entity mount) {
        if (mount == this || vehicle != null) return false;
        vehicle = mount;
        mount.passengers.add(this);
        m_6034_(mount.x, mount.y + mount.m_6048_(), mount.z);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public double m_6048_() {
        return type.height() * 0.75;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.playSoundAt(x, y, z, sound, volume, pitch);
    }

    /**
     * True here; Minecraft's base Entity returns false.
     */
    public boolean m_6094_() {
        return true;
    }

    protected void m_7324_(Entity other) {
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    public boolean m_6090_() {
        return false;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** The saved data: id, position, then the entity's own data. */
    public CompoundTag save() {
        // Position is saved as x, y and z, not Minecraft's Pos list, and no motion, rotation or
        // UUID is written.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)));
        tag.putDouble("x", x);
        tag.putDouble("y", y);
        tag.putDouble("z", z);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_6034_(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"));
        m_7378_(tag);
    }
}

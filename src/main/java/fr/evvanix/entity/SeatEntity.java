/*
 * Entity a player rides while seated on a bench block. sit spawns one at the block centre, raised
 * by height, and mounts the player on it. Each server tick the seat removes itself once it has no
 * passengers or the block at its position is no longer a BenchBlock. It keeps no data, so m_8097_,
 * m_7378_ and m_7380_ are empty.
 */
package fr.evvanix.entity;

import fr.evvanix.block.BenchBlock;
import fr.evvanix.registry.ModPatio;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Invisible seat entity anchoring a player on a bench block. */
public class SeatEntity extends Entity {

    public SeatEntity(EntityType<? extends SeatEntity> type, Level level) {
        super(type, level);
        // Set in the constructor, so every instance gets f_19794_ = true, including those built by
        // sit.
        this.f_19794_ = true;
    }

    public static void sit(Level level, BlockPos pos, double height, Player player) {
        // Any SeatEntity already inside the block's box stops a second one from being made, so one
        // bench block holds one rider.
        if (!level.m_45976_(SeatEntity.class, new AABB(pos)).isEmpty()) {
            return; // seat occupied
        }
        SeatEntity seat = ModPatio.SEAT.get().m_20615_(level);
        // m_20615_ may return null; the player then stays unseated.
        if (seat == null) {
            return;
        }
        // Centred on x and z, with height added to the block's base y. m_6048_ returns 0, so no
        // further offset is applied.
        seat.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + height, pos.m_123343_() + 0.5D);
        // The seat is added to the level before the player mounts it.
        level.m_7967_(seat);
        player.m_20329_(seat);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs on the server only. m_20153_ runs before m_146870_, so riders are detached before
        // removal. Once the rider dismounts, m_20197_ is empty and the seat goes on its next tick.
        if (!this.m_9236_().f_46443_
                && (this.m_20197_().isEmpty()
                || !(this.m_9236_().m_8055_(this.m_20183_()).m_60734_() instanceof BenchBlock))) {
            this.m_20153_();
            this.m_146870_();
        }
    }

    public double m_6048_() {
        return 0.0D; // the bench height parameter already raises the player
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag nbt) {
    }

    protected void m_7380_(CompoundTag nbt) {
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}

package fr.evvanix.blockentity;

import fr.evvanix.registry.ModPatio;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared block entity for blocks that can keep a decorative tint color.
 */
public class TintedBlockEntity extends BlockEntity {
    /** Sentinel meaning "no decorative color". */
    public static final int NO_COLOR = -1;

    /**
     * Passing -1 to setColor clears the tint, so that packed value can never be kept as a real
     * color.
     */
    private int color = NO_COLOR;

    public TintedBlockEntity(BlockPos pos, BlockState state) {
        // The default type. Subclasses must use the protected constructor with their own type.
        this(ModPatio.TINTED.get(), pos, state);
    }

    /** Lets subclasses (e.g. zen decor) reuse this color logic with their own type. */
    protected TintedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getColor() { return color; }
    /** True when a real decorative color is stored, i.e. the block should render tinted. */
    public boolean hasColor() { return color != NO_COLOR; }

    public void setColor(int color) {
        this.color = color;
        changed();
    }

    /** Marks dirty and pushes the update to the client so the tint shows instantly. */
    protected void changed() {
        m_6596_();
        // Only the server sends the block update. The client refreshes in refreshClient().
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 2);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Left out when no color is set. Loading then falls back to NO_COLOR.
        if (hasColor()) tag.m_128405_("color", color);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key means no color, so a cleared tint reaches the client through the resent
        // full tag.
        color = tag.m_128441_("color") ? tag.m_128451_("color") : NO_COLOR;
    }

    @Override public CompoundTag m_5995_() { return m_187482_(); }
    @Override public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        // A null tag leaves the color unchanged, but the block is still re-rendered.
        if (tag != null) m_142466_(tag);
        refreshClient();
    }
    @Override
    public void handleUpdateTag(CompoundTag tag) {
        m_142466_(tag);
        refreshClient();
    }

    /** Asks the client to re-render the block with the new tint color. */
    private void refreshClient() {
        if (f_58857_ != null && f_58857_.f_46443_) {
            // Flags 11 include the bit that forces an immediate re-render on the client.
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 11);
        }
    }
}

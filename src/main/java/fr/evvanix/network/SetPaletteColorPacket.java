package fr.evvanix.network;

import fr.evvanix.item.PaletteItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client -> serveur : applique une couleur RGB à la palette tenue dans la main indiquée.
 * Le serveur relit l'ItemStack dans la main (principale ou secondaire) du joueur qui envoie
 * et n'agit que si c'est bien une palette.
 */
public record SetPaletteColorPacket(int color, boolean mainHand) {

    /**
     * Write order must mirror decode: the int first, then the boolean.
     */
    public static void encode(SetPaletteColorPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.color);
        buf.writeBoolean(msg.mainHand);
    }

    public static SetPaletteColorPacket decode(FriendlyByteBuf buf) {
        return new SetPaletteColorPacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(SetPaletteColorPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The stack is read and changed inside the queued work, not on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sending player there is nothing to update, so the packet is dropped.
            if (player == null) return;
            ItemStack held = player.m_21120_(
                    msg.mainHand ? InteractionHand.MAIN_HAND
                                 : InteractionHand.OFF_HAND);
            if (held.m_41720_() instanceof PaletteItem) {
                // Only the low 24 bits are kept, so 0xFF123456 is stored as 0x123456.
                PaletteItem.setColor(held, msg.color & 0xFFFFFF);
            }
        });
        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}

// Stand-in for Minecraft's FriendlyByteBuf: packet data over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeInt(int v) { source.writeInt(v); }
    public void writeBoolean(boolean v) { source.writeBoolean(v); }
    public int readInt() { return source.readInt(); }
    public boolean readBoolean() { return source.readBoolean(); }
    public int writerIndex() { return source.writerIndex(); }
}

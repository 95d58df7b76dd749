// Stand-in for Minecraft's PacketByteBuf: a packet's bytes over a netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public class_2540 copy() {
        return new class_2540(buf.copy());
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void method_10797(UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }

    public UUID method_10790() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    public void method_10814(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length is written as a 4-byte int here; Minecraft's PacketByteBuf writes a VarInt.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public String method_19772() {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }

    public void method_10812(class_2960 id) {
        method_10814(id.toString());
    }

    public class_2960 method_10810() {
        return new class_2960(method_19772());
    }
}

// Stand-in for Minecraft's Uuids (class_4844): the UUID packet codec, two longs (most, then least
// significant bits).
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public final class class_4844 {
    public static final class_9139<ByteBuf, UUID> field_48453 = new class_9139<>() {
        @Override
        public UUID decode(ByteBuf buf) {
            long most = buf.readLong();
            return new UUID(most, buf.readLong());
        }

        @Override
        public void encode(ByteBuf buf, UUID value) {
            buf.writeLong(value.getMostSignificantBits());
            buf.writeLong(value.getLeastSignificantBits());
        }
    };

    private class_4844() {
    }
}

// Stand-in for Minecraft's PacketCodecs (class_9135): VarInt, length-prefixed byte arrays, lists
// and maps over a Netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

/**
 * Builds codecs over a Netty ByteBuf: VarInt integers, byte arrays prefixed with a VarInt length,
 * and list and map codecs that write a VarInt count and then each element or each key with its
 * value. Decoding reads back every counted entry but caps the collection's initial capacity at
 * 65536.
 */
public final class class_9135 {
    /** VarInt: 7 bits a byte, low bits first, the high bit set on every byte but the last. */
    public static final class_9139<ByteBuf, Integer> field_48550 = new class_9139<>() {
        @Override
        public Integer decode(ByteBuf buf) {
            int value = 0;
            for (int shift = 0; shift < 35; shift += 7) {
                byte b = buf.readByte();
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IllegalStateException("VarInt too big");
        }

        @Override
        public void encode(ByteBuf buf, Integer value) {
            int v = value;
            while ((v & ~0x7F) != 0) {
                buf.writeByte((v & 0x7F) | 0x80);
                v >>>= 7;
            }
            buf.writeByte(v);
        }
    };

    /** A VarInt length, then the bytes. */
    public static final class_9139<ByteBuf, byte[]> field_48987 = new class_9139<>() {
        @Override
        public byte[] decode(ByteBuf buf) {
            int length = field_48550.decode(buf);
            if (length < 0 || length > buf.readableBytes()) {
                throw new IllegalStateException("ByteArray with size " + length + " is bigger than the " + buf.readableBytes() + " bytes left");
            }
            byte[] bytes = new byte[length];
            buf.readBytes(bytes);
            return bytes;
        }

        @Override
        public void encode(ByteBuf buf, byte[] value) {
            field_48550.encode(buf, value.length);
            buf.writeBytes(value);
        }
    };

    private class_9135() {
    }

    /** A VarInt count, then each element. */
    public static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> new class_9139<>() {
            @Override
            public List<V> decode(B buf) {
                int size = field_48550.decode(buf);
                List<V> list = new ArrayList<>(Math.min(size, 65536));
                for (int i = 0; i < size; i++) {
                    list.add(codec.decode(buf));
                }
                return list;
            }

            @Override
            public void encode(B buf, List<V> value) {
                field_48550.encode(buf, value.size());
                for (V element : value) {
                    codec.encode(buf, element);
                }
            }
        };
    }

    /** A VarInt count, then each key followed by its value. */
    public static <B extends ByteBuf, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(IntFunction<? extends M> factory,
            class_9139<? super B, K> keyCodec, class_9139<? super B, V> valueCodec) {
        return new class_9139<>() {
            @Override
            public M decode(B buf) {
                int size = field_48550.decode(buf);
                M map = factory.apply(Math.min(size, 65536));
                for (int i = 0; i < size; i++) {
                    K key = keyCodec.decode(buf);
                    map.put(key, valueCodec.decode(buf));
                }
                return map;
            }

            @Override
            public void encode(B buf, M value) {
                field_48550.encode(buf, value.size());
                value.forEach((k, v) -> {
                    keyCodec.encode(buf, k);
                    valueCodec.encode(buf, v);
                });
            }
        };
    }
}

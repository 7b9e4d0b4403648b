// Stand-in for Minecraft's RegistryByteBuf (class_9129): the play-phase packet buffer, here just a
// view of a Netty ByteBuf (Netty's WrappedByteBuf is not public; DuplicatedByteBuf is), so ByteBuf
// codecs accept it.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

@SuppressWarnings("deprecation")
public class class_9129 extends DuplicatedByteBuf {
    public class_9129(ByteBuf buf) {
        super(buf);
    }
}

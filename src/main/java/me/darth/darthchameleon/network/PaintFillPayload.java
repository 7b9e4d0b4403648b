/*
 * Message holding two ints, partOrdinal and then color, under the darthchameleon:paint_fill id.
 */
package me.darth.darthchameleon.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PaintFillPayload(int partOrdinal, int color) implements class_8710 {
    public static final class_8710.class_9154<PaintFillPayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "paint_fill"));
    /**
     * Both fields use class_9135.field_48550, so if the pairs were swapped here, the values would
     * be swapped on the other side with no error raised.
     */
    public static final class_9139<ByteBuf, PaintFillPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, PaintFillPayload::partOrdinal,
            class_9135.field_48550, PaintFillPayload::color,
            PaintFillPayload::new
    );

    public class_8710.class_9154<PaintFillPayload> method_56479() {
        return ID;
    }
}

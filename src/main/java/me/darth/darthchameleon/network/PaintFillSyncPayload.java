/*
 * Carries the same partOrdinal and color as PaintFillPayload, with the painter's UUID put in
 * front, under the darthchameleon:paint_fill_sync id.
 */
package me.darth.darthchameleon.network;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PaintFillSyncPayload(UUID painter, int partOrdinal, int color) implements class_8710 {
    public static final class_8710.class_9154<PaintFillSyncPayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "paint_fill_sync"));
    /**
     * The wire order is painter UUID, partOrdinal, color. The three-field builder method_56436
     * passes them to the constructor in that same order.
     */
    public static final class_9139<ByteBuf, PaintFillSyncPayload> CODEC = class_9139.method_56436(
            class_4844.field_48453, PaintFillSyncPayload::painter,
            class_9135.field_48550, PaintFillSyncPayload::partOrdinal,
            class_9135.field_48550, PaintFillSyncPayload::color,
            PaintFillSyncPayload::new
    );

    public class_8710.class_9154<PaintFillSyncPayload> method_56479() {
        return ID;
    }
}

/*
 * Carries the same color and coords as PaintStrokePayload with a painter UUID in front, under the
 * darthchameleon:paint_stroke_sync id.
 */
package me.darth.darthchameleon.network;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PaintStrokeSyncPayload(UUID painter, int color, List<Integer> coords) implements class_8710 {
    public static final class_8710.class_9154<PaintStrokeSyncPayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "paint_stroke_sync"));
    /**
     * The wire order is painter, color, coords. Both sides must agree on this order, because
     * nothing in the encoding marks which value is which field.
     */
    public static final class_9139<ByteBuf, PaintStrokeSyncPayload> CODEC = class_9139.method_56436(
            class_4844.field_48453, PaintStrokeSyncPayload::painter,
            class_9135.field_48550, PaintStrokeSyncPayload::color,
            class_9135.field_48550.method_56433(class_9135.method_56363()), PaintStrokeSyncPayload::coords,
            PaintStrokeSyncPayload::new
    );

    public class_8710.class_9154<PaintStrokeSyncPayload> method_56479() {
        return ID;
    }
}

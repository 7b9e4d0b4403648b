/*
 * Message pairing a painter UUID with a byte array, written in that order, under the
 * darthchameleon:paint_snapshot id.
 */
package me.darth.darthchameleon.network;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Because data is an array, the record's generated equals and hashCode compare the array
 * reference, not its contents.
 */
public record PaintSnapshotPayload(UUID painter, byte[] data) implements class_8710 {
    public static final class_8710.class_9154<PaintSnapshotPayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "paint_snapshot"));
    public static final class_9139<ByteBuf, PaintSnapshotPayload> CODEC = class_9139.method_56435(
            class_4844.field_48453, PaintSnapshotPayload::painter,
            class_9135.field_48987, PaintSnapshotPayload::data,
            PaintSnapshotPayload::new
    );

    public class_8710.class_9154<PaintSnapshotPayload> method_56479() {
        return ID;
    }
}

/*
 * Message with an int color followed by a list of int coords, under the
 * darthchameleon:paint_stroke id.
 */
package me.darth.darthchameleon.network;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PaintStrokePayload(int color, List<Integer> coords) implements class_8710 {
    public static final class_8710.class_9154<PaintStrokePayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "paint_stroke"));
    /**
     * The coords list codec wraps the int codec with method_56433(class_9135.method_56363()), the
     * same pattern ChameleonDisguisePayload uses for its UUID list.
     */
    public static final class_9139<ByteBuf, PaintStrokePayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, PaintStrokePayload::color,
            class_9135.field_48550.method_56433(class_9135.method_56363()), PaintStrokePayload::coords,
            PaintStrokePayload::new
    );

    public class_8710.class_9154<PaintStrokePayload> method_56479() {
        return ID;
    }
}

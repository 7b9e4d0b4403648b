/*
 * Message holding one int under the darthchameleon:set_pose id.
 */
package me.darth.darthchameleon.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Requests a pose, identified by its ordinal. */
public record SetPosePayload(int ordinal) implements class_8710 {
    public static final class_8710.class_9154<SetPosePayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "set_pose"));
    /**
     * The int is written and read unchanged by class_9135.field_48550, with no range check at this
     * layer.
     */
    public static final class_9139<ByteBuf, SetPosePayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, SetPosePayload::ordinal,
            SetPosePayload::new
    );

    public class_8710.class_9154<SetPosePayload> method_56479() {
        return ID;
    }
}

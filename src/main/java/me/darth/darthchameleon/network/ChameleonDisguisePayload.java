/*
 * Network message carrying a list of disguised UUIDs under the darthchameleon:disguise id.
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

public record ChameleonDisguisePayload(List<UUID> targets) implements class_8710 {
    public static final class_8710.class_9154<ChameleonDisguisePayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "disguise"));
    /**
     * The UUID codec is wrapped by method_56433 with class_9135.method_56363() into a list codec.
     * It is then mapped to the record, with the constructor used for decoding and targets() for
     * encoding.
     */
    public static final class_9139<ByteBuf, ChameleonDisguisePayload> CODEC = class_4844.field_48453.method_56433(class_9135.method_56363())
            .method_56432(ChameleonDisguisePayload::new, ChameleonDisguisePayload::targets);

    public class_8710.class_9154<ChameleonDisguisePayload> method_56479() {
        return ID;
    }
}

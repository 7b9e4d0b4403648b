/*
 * Message carrying a map from UUID to int under the darthchameleon:poses_sync id.
 */
package me.darth.darthchameleon.network;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PosesSyncPayload(Map<UUID, Integer> poses) implements class_8710 {
    public static final class_8710.class_9154<PosesSyncPayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "poses_sync"));
    /**
     * method_56377 decodes into a fresh HashMap from HashMap::new, with UUID keys and int values
     * read by class_9135.field_48550. The single-field builder method_56434 then wraps that map in
     * the record.
     */
    public static final class_9139<ByteBuf, PosesSyncPayload> CODEC = class_9139.method_56434(
            class_9135.method_56377(HashMap::new, class_4844.field_48453, class_9135.field_48550),
            PosesSyncPayload::poses,
            PosesSyncPayload::new
    );

    public class_8710.class_9154<PosesSyncPayload> method_56479() {
        return ID;
    }
}

/*
 * Empty message under the darthchameleon:hitbox_attempt id; it has no fields, so only its arrival
 * carries meaning.
 */
package me.darth.darthchameleon.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record HitboxAttemptPayload() implements class_8710 {
    public static final class_8710.class_9154<HitboxAttemptPayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "hitbox_attempt"));
    /**
     * The codec is built from one shared instance, because there is nothing to write or read.
     */
    public static final class_9139<class_9129, HitboxAttemptPayload> CODEC = class_9139.method_56431(new HitboxAttemptPayload());

    public class_8710.class_9154<HitboxAttemptPayload> method_56479() {
        return ID;
    }
}

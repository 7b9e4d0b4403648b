/*
 * Field-less message under the darthchameleon:taunt id; its arrival alone is the signal.
 */
package me.darth.darthchameleon.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record TauntPayload() implements class_8710 {
    public static final class_8710.class_9154<TauntPayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "taunt"));
    /**
     * Encoded from one shared instance, because there is nothing to write.
     */
    public static final class_9139<class_9129, TauntPayload> CODEC = class_9139.method_56431(new TauntPayload());

    public class_8710.class_9154<TauntPayload> method_56479() {
        return ID;
    }
}

/*
 * Empty message under the darthchameleon:fire_paint_gun id; it has no fields, so only its arrival
 * carries meaning.
 */
package me.darth.darthchameleon.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record FirePaintGunPayload() implements class_8710 {
    public static final class_8710.class_9154<FirePaintGunPayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "fire_paint_gun"));
    /**
     * The codec is built from one shared instance, because there is nothing to write or read.
     */
    public static final class_9139<class_9129, FirePaintGunPayload> CODEC = class_9139.method_56431(new FirePaintGunPayload());

    public class_8710.class_9154<FirePaintGunPayload> method_56479() {
        return ID;
    }
}

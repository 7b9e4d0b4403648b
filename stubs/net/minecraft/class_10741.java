// Stand-in for Minecraft's PersistentStateType (class_10741): a saved state's id, how to make a
// fresh one and its codec.
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

public record class_10741<T extends class_18>(String id, Supplier<T> constructor, Codec<T> codec,
                                              class_4284 dataFixType) {
}

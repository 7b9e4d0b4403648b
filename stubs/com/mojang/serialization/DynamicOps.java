// Stand-in for DataFixerUpper's DynamicOps: how codecs build and read one serialized format T
// (numbers and maps of named fields are all the mod's codecs need).
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createNumeric(Number value);

    DataResult<Number> getNumberValue(T input);

    T createMap(Map<String, T> fields);

    /** The fields of a map, in order; an error when {@code input} is not a map. */
    DataResult<Map<String, T>> getMap(T input);
}

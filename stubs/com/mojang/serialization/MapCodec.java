// Stand-in for Mojang's codec library MapCodec: decodes a value from a map of fields.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Supplier;

public interface MapCodec<A> {
    /**
     * Returns the value outright, while the library's decode yields a DataResult.
     */
    A decode(Map<String, ?> fields);

    static <A> MapCodec<A> unit(Supplier<A> value) {
        return fields -> value.get();
    }
}

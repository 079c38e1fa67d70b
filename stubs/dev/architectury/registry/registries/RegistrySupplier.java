// Stand-in for the Architectury API's RegistrySupplier: a registry entry, known once registered.
package dev.architectury.registry.registries;

import java.util.Map;
import java.util.function.Supplier;

public class RegistrySupplier<T> implements Supplier<T> {
    private final Map<String, ?> registry;
    private final String id;

    RegistrySupplier(Map<String, ?> registry, String id) {
        this.registry = registry;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.get(id);
        if (value == null) {
            throw new IllegalStateException(id + " is not registered yet");
        }
        return (T) value;
    }
}

// Stand-in for the Architectury API's DeferredRegister: entries created and registered on register().
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final String modId;
    private final Map<String, T> registry;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, Map<String, T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    /**
     * Takes the target map itself; Architectury's create takes the registry's key instead.
     */
    public static <T> DeferredRegister<T> create(String modId, Map<String, T> registry) {
        return new DeferredRegister<>(modId, registry);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        entries.put(modId + ":" + name, supplier);
        return new RegistrySupplier<>(registry, modId + ":" + name);
    }

    public void register() {
        entries.forEach((id, supplier) -> registry.put(id, supplier.get()));
    }
}

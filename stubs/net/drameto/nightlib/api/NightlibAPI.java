// Stand-in for the maker's helper library NightlibAPI: registers mods and hands out their profilers.
package net.drameto.nightlib.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NightlibAPI {
    private static final Map<String, String> LINKS = new ConcurrentHashMap<>();

    public static void register(String modId, String link) {
        LINKS.put(modId, link);
    }

    public static ModProfiler getProfiler(String modId) {
        return new ModProfiler(modId, LINKS.get(modId));
    }
}

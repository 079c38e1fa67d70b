// Stand-in for the maker's helper library ModProfiler: times sections and reports errors.
package net.drameto.nightlib.api;

import java.util.function.Supplier;

public class ModProfiler {
    private final String modId;
    private final String link;

    ModProfiler(String modId, String link) {
        this.modId = modId;
        this.link = link;
    }

    public <T> T time(String section, Supplier<T> work) {
        try (ProfiledSection ignored = start(section)) {
            return work.get();
        }
    }

    public ProfiledSection start(String section) {
        long begin = System.nanoTime();
        return () -> System.out.printf("[%s] %s took %.3f ms%n", modId, section, (System.nanoTime() - begin) / 1e6);
    }

    public void reportError(String section, Throwable error) {
        System.err.println("[" + modId + "] error in " + section + ": " + error + " (report it at " + link + ")");
    }
}

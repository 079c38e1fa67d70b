// Stand-in for the Architectury API's Platform: the game folder is run/, or the game.dir property.
package dev.architectury.platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Platform {
    public static Path getConfigFolder() {
        try {
            return Files.createDirectories(Path.of(System.getProperty("game.dir", "run"), "config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

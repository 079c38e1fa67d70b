/*
 * Loads the mod over a config file written in advance, with a blacklist and pair groups but no
 * max_effects, then checks two things: loading keeps the written values and adds the missing key
 * with its comment and default, and both MultiArrowConfig.canCombineEffects and the recipe's
 * matches enforce the blacklist and the pairs.
 */
package net.drameto.multi_arrow_effects;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.drameto.multi_arrow_effects.config.MultiArrowConfig;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.crafting.CustomRecipe;

/** Starts with a config file that sets the blacklist and pairs but not max_effects. */
class ConfigRulesTest {
    @TempDir
    static Path gameDir;
    static CustomRecipe recipe;
    static MultiArrowConfig config;

    @BeforeAll
    static void start() throws Exception {
        // The property and the file must be in place before Main.start, because the tests expect
        // the mod to load this file rather than write a default one.
        System.setProperty("game.dir", gameDir.toString());
        Files.createDirectories(gameDir.resolve("config"));
        // The first grouping entry has spaces around its comma, yet it is expected to block
        // slowness with speed in either order; the lone weakness entry is expected not to block
        // weakness with strength.
        Files.writeString(gameDir.resolve("config/multi-arrow-effects-common.toml"), "[arrow_combining]\n"
                + "effects_blacklist = [\"minecraft:poison\"]\n"
                + "blacklist_grouping = [\"minecraft:slowness , minecraft:speed\", \"minecraft:weakness\"]\n");
        recipe = Main.start();
        config = MultiArrowConfig.getInstance();
    }

    @Test
    void keepsValuesAndAddsMissingKeys() throws Exception {
        String file = Files.readString(gameDir.resolve("config/multi-arrow-effects-common.toml"));
        assertTrue(file.contains("effects_blacklist = [\"minecraft:poison\"]"));
        assertTrue(file.contains("max_effects = 3") && file.contains("# Maximum number of unique effects"));
        // The written file had no max_effects, so the getter is expected to return the default 3.
        assertEquals(3, config.getMaxEffects());
    }

    @Test
    void blacklistAndPairsRestrictCombining() {
        assertFalse(config.canCombineEffects(List.of("minecraft:speed", "minecraft:poison")));
        assertFalse(config.canCombineEffects("minecraft:speed", "minecraft:slowness"));
        assertFalse(config.canCombineEffects("minecraft:slowness", "minecraft:speed"));
        assertTrue(config.canCombineEffects("minecraft:weakness", "minecraft:strength"));
        assertTrue(config.canCombineEffects(List.of()));
    }

    @Test
    void matchRejectsBlacklistedEffectsAndForbiddenPairs() {
        assertTrue(recipe.matches(Main.grid("minecraft:speed", "minecraft:strength"), null));
        assertFalse(recipe.matches(Main.grid("minecraft:speed", "minecraft:poison"), null));
        // Slowness on the second arrow is paired with speed on the first, so a forbidden pair
        // split across two arrows also fails the match.
        assertFalse(recipe.matches(Main.grid("minecraft:speed", "minecraft:strength,minecraft:slowness"), null));
    }
}

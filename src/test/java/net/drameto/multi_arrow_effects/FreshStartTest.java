/*
 * Boots the mod with no config file in a fresh temp game folder and exercises the recipe decoded
 * once by Main.start in start(), which all tests share. The tests check the config defaults
 * written at start and the registered serializer. They also check which grids match, what assemble
 * and getRemainingItems produce, and a stream codec round trip. The last test checks that failures
 * are printed to System.err under a section name before the exception escapes.
 */
package net.drameto.multi_arrow_effects;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.drameto.multi_arrow_effects.recipe.ArrowCombiningRecipe;
import net.minecraft.client.main.Main;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** Starts with no config file, so the defaults apply. */
class FreshStartTest {
    @TempDir
    static Path gameDir;
    static CustomRecipe recipe;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("game.dir", gameDir.toString());
        recipe = Main.start();
    }

    @Test
    void startWritesConfigAndRegistersSerializer() throws Exception {
        String config = Files.readString(gameDir.resolve("config/multi-arrow-effects-common.toml"));
        assertTrue(config.contains("max_effects = 3") && config.contains("# Maximum number of unique effects"));
        assertTrue(config.contains("effects_blacklist = []") && config.contains("# List of effects that cannot"));
        assertTrue(config.contains("blacklist_grouping = []") && config.contains("# List of effect pairs"));
        // The recipe must return the very serializer object stored in the map that Main.start used
        // to decode it.
        assertSame(Registries.RECIPE_SERIALIZER.get("multi_arrow_effects:arrow_combining"), recipe.getSerializer());
        assertInstanceOf(ArrowCombiningRecipe.class, recipe);
    }

    @Test
    void matchesOnlyTwoOrMoreTippedArrows() {
        // Empty slots are skipped: two tipped arrows and an empty slot match, one arrow and an
        // empty slot does not, and a plain item among arrows blocks the match.
        assertTrue(recipe.matches(Main.grid("minecraft:speed", "empty", "minecraft:strength,minecraft:poison"), null));
        assertFalse(recipe.matches(Main.grid("minecraft:speed", "empty"), null));
        assertFalse(recipe.matches(Main.grid("minecraft:speed", "minecraft:strength", "stick"), null));
    }

    @Test
    void assembleKeepsLastOccurrencesUpToMaxEffects() {
        // The effects in slot order are x, y, z, x, w; taking each id at its last position gives
        // y, z, x, w, and with max_effects at its default 3 only the last three, z, x, w, are
        // kept.
        CraftingInput input = Main.grid("a:x,a:y", "a:z,a:x", "a:w");
        MobEffectInstance lastX = input.getItem(1).get(DataComponents.POTION_CONTENTS).customEffects().get(1);
        ItemStack result = recipe.assemble(input);
        List<MobEffectInstance> effects = result.get(DataComponents.POTION_CONTENTS).customEffects();
        assertEquals(List.of("a:z", "a:x", "a:w"), effects.stream().map(e -> e.getEffect().getRegisteredName()).toList());
        // The kept x must be the same instance as the second effect of slot 1, not a new one built
        // from its id.
        assertSame(lastX, effects.get(1));
        assertEquals("item.multi_arrow_effects.mixed_arrow", result.get(DataComponents.CUSTOM_NAME).key());
        // A grid with no tipped arrow is expected to assemble to an empty stack rather than throw.
        assertTrue(recipe.assemble(Main.grid("stick", "empty")).isEmpty());
    }

    @Test
    void remainingItemsAreAllEmpty() {
        // One entry is expected per slot, the empty middle one included, and every entry is empty,
        // so crafting hands nothing back.
        List<ItemStack> left = recipe.getRemainingItems(Main.grid("a:x", "empty", "a:y"));
        assertEquals(3, left.size());
        assertTrue(left.stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    @SuppressWarnings("unchecked")
    void streamCodecWritesAndReadsRecipe() {
        RecipeSerializer<ArrowCombiningRecipe> serializer = (RecipeSerializer<ArrowCombiningRecipe>) recipe.getSerializer();
        // This buffer holds no data, so the round trip can only show that decoding yields an
        // ArrowCombiningRecipe.
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        serializer.streamCodec().encode(buffer, (ArrowCombiningRecipe) recipe);
        assertInstanceOf(ArrowCombiningRecipe.class, serializer.streamCodec().decode(buffer));
    }

    @Test
    void failuresAreReportedUnderTheirSectionAndThrown() {
        // System.err is swapped for a buffer to capture the error lines printed by
        // ModProfiler.reportError, and it is restored in finally so later tests keep the real
        // stream.
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        System.setErr(new PrintStream(reported, true));
        try {
            // Collections.singletonList accepts null, which gives a one-slot grid whose stack is
            // null; matches and assemble are each expected to report the NullPointerException and
            // then let it escape.
            CraftingInput broken = new CraftingInput(Collections.singletonList(null));
            assertThrows(NullPointerException.class, () -> recipe.matches(broken, null));
            assertThrows(NullPointerException.class, () -> recipe.assemble(broken));
        } finally {
            System.setErr(err);
        }
        // The section names recipe_match and recipe_assemble tie each reported failure to the
        // method that raised it.
        assertTrue(reported.toString().contains("error in recipe_match"));
        assertTrue(reported.toString().contains("error in recipe_assemble"));
    }
}

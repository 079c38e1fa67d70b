// Stand-in for the game and its loader at start-up: loads the mod, its recipe file, and crafts one grid.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;

import net.drameto.multi_arrow_effects.neoforge.Multi_arrow_effectsNeoForge;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.Level;

public final class Main {
    /** Loads the mod as the loader does, then decodes its recipe file with the registered serializer. */
    public static CustomRecipe start() throws Exception {
        new Multi_arrow_effectsNeoForge();
        Map<String, Object> json = read("/data/multi_arrow_effects/recipe/arrow_combining.json");
        return (CustomRecipe) Registries.RECIPE_SERIALIZER.get(json.remove("type")).codec().decode(json);
    }

    /** One slot a word: effect ids joined by commas are a tipped arrow, "empty" an empty slot, else a plain item. */
    public static CraftingInput grid(String... slots) {
        List<ItemStack> items = new ArrayList<>();
        for (String slot : slots) {
            if (slot.equals("empty")) {
                items.add(ItemStack.EMPTY);
            } else if (slot.contains(":")) {
                ItemStack arrow = new ItemStack(Items.TIPPED_ARROW);
                List<MobEffectInstance> effects = new ArrayList<>();
                for (String id : slot.split(",")) {
                    effects.add(new MobEffectInstance(id));
                }
                arrow.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.empty(), effects, Optional.empty()));
                items.add(arrow);
            } else {
                items.add(new ItemStack(new Item()));
            }
        }
        return new CraftingInput(items);
    }

    /**
     * Unlike the game's Main.main, which launches the client, this one loads the mod and crafts
     * the grid named by the arguments. It then prints whether the grid matches, the result's
     * translated name, its effects and how many slots keep an item.
     */
    public static void main(String[] args) throws Exception {
        CustomRecipe recipe = start();
        CraftingInput input = grid(args);
        boolean matches = recipe.matches(input, new Level());
        System.out.println("Matches: " + matches);
        if (matches) {
            ItemStack result = recipe.assemble(input);
            Map<String, Object> lang = read("/assets/multi_arrow_effects/lang/en_us.json");
            System.out.println("Result: " + lang.get(result.get(DataComponents.CUSTOM_NAME).key()));
            for (MobEffectInstance effect : result.get(DataComponents.POTION_CONTENTS).getAllEffects()) {
                System.out.println("  " + effect.getEffect().getRegisteredName());
            }
            long left = recipe.getRemainingItems(input).stream().filter(stack -> !stack.isEmpty()).count();
            System.out.println("Remaining items: " + left + " of " + input.size() + " slots hold an item");
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }
}

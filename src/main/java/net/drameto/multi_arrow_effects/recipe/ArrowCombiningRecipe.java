/*
 * Defines a crafting recipe that merges several tipped arrows into one arrow carrying their
 * effects. matches accepts a grid holding only tipped arrows, at least two of them, whose distinct
 * effect ids pass the config's blacklist and pair rules. assemble then collects every effect,
 * keeps one instance per effect id, caps the count at the configured maximum and names the result.
 * Both methods time themselves through the shared profiler and report, then rethrow, any runtime
 * exception.
 */
package net.drameto.multi_arrow_effects.recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.drameto.multi_arrow_effects.Multi_arrow_effects;
import net.drameto.multi_arrow_effects.config.MultiArrowConfig;
import net.drameto.nightlib.api.ProfiledSection;

public class ArrowCombiningRecipe extends CustomRecipe {

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Try-with-resources closes the section before the catch block runs, so a failure still
        // ends the timing.
        try (ProfiledSection ignored = Multi_arrow_effects.PROFILER.start("recipe_match")) {
            List<ItemStack> tippedArrows = new ArrayList<>();
            
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                if (!stack.isEmpty()) {
                    // Any other non-empty item rejects the whole grid, so arrows cannot be mixed
                    // with other ingredients.
                    if (stack.getItem() != Items.TIPPED_ARROW) {
                        return false;
                    }
                    tippedArrows.add(stack);
                }
            }
            
            // Fewer than two arrows, including an empty grid, never matches.
            if (tippedArrows.size() < 2) {
                return false;
            }
            
            MultiArrowConfig config = MultiArrowConfig.getInstance();
            
            List<String> effectIds = new ArrayList<>();
            for (ItemStack arrow : tippedArrows) {
                // An arrow without potion contents adds no ids, and ids are kept unique, so two
                // arrows with the same effect count once in the pair checks.
                PotionContents potionContents = arrow.get(DataComponents.POTION_CONTENTS);
                if (potionContents != null) {
                    potionContents.getAllEffects().forEach(effect -> {
                        String effectId = effect.getEffect().getRegisteredName();
                        if (!effectIds.contains(effectId)) {
                            effectIds.add(effectId);
                        }
                    });
                }
            }
            
            return config.canCombineEffects(effectIds);
        } catch (RuntimeException e) {
            Multi_arrow_effects.PROFILER.reportError("recipe_match", e);
            throw e;
        }
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        try (ProfiledSection ignored = Multi_arrow_effects.PROFILER.start("recipe_assemble")) {
            List<ItemStack> tippedArrows = new ArrayList<>();
            
            for (int i = 0; i < input.size(); i++) {
                ItemStack stack = input.getItem(i);
                // Re-scans the grid; here non-arrow items are simply skipped, and a grid with no
                // arrows yields an empty stack.
                if (!stack.isEmpty() && stack.getItem() == Items.TIPPED_ARROW) {
                    tippedArrows.add(stack);
                }
            }
            
            if (tippedArrows.isEmpty()) {
                return ItemStack.EMPTY;
            }
            
            ItemStack result = new ItemStack(Items.TIPPED_ARROW);
            
            // Every effect instance from every arrow, in grid order; duplicates are resolved
            // below.
            List<MobEffectInstance> allEffects = new ArrayList<>();
            
            for (ItemStack arrow : tippedArrows) {
                PotionContents potionContents = arrow.get(DataComponents.POTION_CONTENTS);
                if (potionContents != null) {
                    potionContents.getAllEffects().forEach(allEffects::add);
                }
            }
            
            MultiArrowConfig config = MultiArrowConfig.getInstance();
            int maxEffects = config.getMaxEffects();
            
            // Example: arrows holding [A, B] and [B, C] give allEffects [A, B, B, C]. The backward
            // walk keeps C, then the second arrow's B, skips the first B, then keeps A, giving [A,
            // B, C].
            List<MobEffectInstance> uniqueEffects = new ArrayList<>();
            List<String> seenEffectIds = new ArrayList<>();
            
            // Walk backwards so the last occurrence of each effect wins, keeping the original order
            for (int i = allEffects.size() - 1; i >= 0; i--) {
                MobEffectInstance effect = allEffects.get(i);
                String effectId = effect.getEffect().getRegisteredName();
                
                if (!seenEffectIds.contains(effectId)) {
                    uniqueEffects.add(0, effect);
                    seenEffectIds.add(effectId);
                }
            }
            
            // Keep only the last maxEffects effects
            List<MobEffectInstance> finalEffects;
            // With maxEffects 2, [A, B, C] becomes [B, C], dropping the earliest effects; a
            // maximum of 0 gives an arrow with no effects.
            if (uniqueEffects.size() > maxEffects) {
                finalEffects = uniqueEffects.subList(
                    uniqueEffects.size() - maxEffects, 
                    uniqueEffects.size()
                );
            } else {
                finalEffects = uniqueEffects;
            }
            
            // No base potion, custom color or custom name is set, so the arrow's effects come only
            // from this custom effect list.
            PotionContents combinedContents = new PotionContents(
                Optional.empty(),
                Optional.empty(),
                finalEffects,
                Optional.empty()
            );
            
            result.set(DataComponents.POTION_CONTENTS, combinedContents);
            // The translatable key gives every combined arrow the same name whatever its effects.
            result.set(DataComponents.CUSTOM_NAME, Component.translatable("item.multi_arrow_effects.mixed_arrow"));
            
            return result;
        } catch (RuntimeException e) {
            Multi_arrow_effects.PROFILER.reportError("recipe_assemble", e);
            throw e;
        }
    }

    @Override
    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        // Returns the serializer registered under "arrow_combining" in ModRecipes.
        return ModRecipes.ARROW_COMBINING_SERIALIZER.get();
    }
    
    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // Every slot is left empty, so no container items remain after crafting.
        return NonNullList.withSize(
            input.size(),
            ItemStack.EMPTY
        );
    }
}

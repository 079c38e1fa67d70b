/*
 * Declares a deferred register for recipe serializers under the mod id and queues the
 * arrow-combining serializer in it as "arrow_combining". The recipe's getSerializer reads the
 * supplier field. register hooks the queue into the platform registry and is called from init.
 */
package net.drameto.multi_arrow_effects.recipe;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.drameto.multi_arrow_effects.Multi_arrow_effects;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(
            Multi_arrow_effects.MOD_ID,
            Registries.RECIPE_SERIALIZER
    );

    public static final RegistrySupplier<RecipeSerializer<ArrowCombiningRecipe>> ARROW_COMBINING_SERIALIZER =
            RECIPE_SERIALIZERS.register(
                    "arrow_combining",
                    ArrowCombiningRecipeSerializer::create
            );

    public static void register() {
        RECIPE_SERIALIZERS.register();
    }
}

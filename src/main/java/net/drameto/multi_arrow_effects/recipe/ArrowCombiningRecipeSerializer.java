/*
 * Builds the serializer for the arrow-combining recipe, which holds no data. The map codec always
 * produces a fresh recipe, and the stream codec writes nothing and reads by constructing one.
 * create bundles both codecs into a RecipeSerializer, which ModRecipes uses as its factory.
 */
package net.drameto.multi_arrow_effects.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class ArrowCombiningRecipeSerializer {
    
    private static final MapCodec<ArrowCombiningRecipe> CODEC = MapCodec.unit(
        () -> new ArrowCombiningRecipe()
    );

    // The recipe carries no data, so nothing is written or read
    private static final StreamCodec<RegistryFriendlyByteBuf, ArrowCombiningRecipe> STREAM_CODEC = StreamCodec.of(
        (buffer, recipe) -> {},
        buffer -> new ArrowCombiningRecipe()
    );

    private ArrowCombiningRecipeSerializer() {
    }

    public static RecipeSerializer<ArrowCombiningRecipe> create() {
        return new RecipeSerializer<>(CODEC, STREAM_CODEC);
    }
}

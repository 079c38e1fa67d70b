// Stand-in for the game's registries: the recipe serializers by id.
package net.minecraft.core.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.crafting.RecipeSerializer;

public final class Registries {
    /**
     * This is a map by id here, while the game's Registries field is only a registry key.
     */
    public static final Map<String, RecipeSerializer<?>> RECIPE_SERIALIZER = new ConcurrentHashMap<>();
}

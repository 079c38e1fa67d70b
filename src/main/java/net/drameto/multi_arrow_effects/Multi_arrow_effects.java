/*
 * Runs the mod's shared startup. It registers the mod with the Nightlib library and keeps its
 * profiler in a static field for the recipe code. It then loads the config inside a timed
 * "config_load" section and registers the recipe serializers.
 */
package net.drameto.multi_arrow_effects;

import net.drameto.multi_arrow_effects.config.MultiArrowConfig;
import net.drameto.multi_arrow_effects.recipe.ModRecipes;
import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.NightlibAPI;

public final class Multi_arrow_effects {
    public static final String MOD_ID = "multi_arrow_effects";
    
    /**
     * Null until init runs; the recipe methods call it directly, so init must come first.
     */
    public static ModProfiler PROFILER;

    public static void init() {
        NightlibAPI.register(MOD_ID, "https://discord.com/invite/example");
        PROFILER = NightlibAPI.getProfiler(MOD_ID);
        PROFILER.time("config_load", MultiArrowConfig::getInstance);
        ModRecipes.register();
    }
}

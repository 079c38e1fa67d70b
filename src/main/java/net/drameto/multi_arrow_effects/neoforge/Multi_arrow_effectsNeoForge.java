/*
 * Entry point the NeoForge loader builds through the @Mod annotation; its constructor runs the
 * shared init.
 */
package net.drameto.multi_arrow_effects.neoforge;

import net.neoforged.fml.common.Mod;
import net.drameto.multi_arrow_effects.Multi_arrow_effects;

@Mod(Multi_arrow_effects.MOD_ID)
public final class Multi_arrow_effectsNeoForge {
    public Multi_arrow_effectsNeoForge() {
        Multi_arrow_effects.init();
    }
}

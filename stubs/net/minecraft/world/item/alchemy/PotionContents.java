// Stand-in for the game's PotionContents: a potion's effects (no base potions exist here).
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<?> potion, Optional<Integer> customColor,
        List<MobEffectInstance> customEffects, Optional<String> customName) {
    /**
     * Yields only custom effects, while the game's method also yields the base potion's effects.
     */
    public Iterable<MobEffectInstance> getAllEffects() {
        return customEffects;
    }
}

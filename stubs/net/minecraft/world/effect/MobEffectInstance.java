// Stand-in for the game's MobEffectInstance: an effect known by its registered id.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final Effect effect;

    /**
     * Carries only an id, while the game's instance also has a duration and an amplifier.
     */
    public MobEffectInstance(String effectId) {
        this.effect = new Effect(effectId);
    }

    public Effect getEffect() {
        return effect;
    }

    public record Effect(String getRegisteredName) {
    }
}

// Stand-in for Minecraft's StatusEffectInstance: an effect with its ticks left and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    int duration;
    final int amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() {
        return effect;
    }

    public int method_5584() {
        return duration;
    }

    /** Applies the effect when it wants to this tick and counts down; false once it has run out. */
    boolean update(class_1309 entity) {
        if (duration > 0) {
            if (effect.method_5552(duration, amplifier)) effect.method_5572(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}

/*
 * A status effect that stops its holder's current health from rising. Each tick it remembers
 * current health per UUID in a static map and uses method_6033 to push any increase back down to
 * the remembered value. When the effect is added, method_5555 first removes every other effect
 * whose method_5573 is true, and method_5562 drops the map entry on removal. method_5552 returns
 * true for any duration and amplifier.
 */
package com.cytaza.effect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class DoomEffect extends class_1291 {
    /**
     * The map is shared by all holders in every world and keyed by UUID. Entries leave it on
     * death, on zero health, on removal, or while the instance is above the reset threshold.
     */
    private static final Map<UUID, Float> healthMap = new HashMap<>();

    public DoomEffect() {
        super(class_4081.field_18272, 0x8B0000); // Dark red
    }

    public void method_5572(class_1309 entity, int amplifier) {
        // Clearing the entry here stops a stale ceiling from applying when the same UUID holds the
        // effect again.
        if (!entity.method_5805() || entity.method_6032() <= 0) {
            healthMap.remove(entity.method_5667());
            return;
        }

        UUID id = entity.method_5667();
        Float lastHealth = healthMap.get(id);
        float currentHealth = entity.method_6032();
        float maxHealth = entity.method_6063();

        class_1293 instance = entity.method_6112(this);
        // While method_5584 is above 355, the stored value is ignored and re-taken each tick, so
        // health may rise during that window. At 400 from the doom command that lasts about 45
        // ticks; an 11-tick instance from DoomVisualLargeEffect never passes 355, so the ceiling
        // starts on its second tick.
        if (instance != null && instance.method_5584() > 355) {
            healthMap.remove(id);
            lastHealth = null;
        }

        // Only rises are undone: stored 12 and current 15 sets health back to 12, while stored 12
        // and current 8 keeps 8, which becomes the new ceiling.
        if (lastHealth != null && currentHealth > lastHealth) {
            entity.method_6033(lastHealth);
            currentHealth = lastHealth;
        }

        // Update map with current health (clamped to max)
        healthMap.put(id, Math.min(currentHealth, maxHealth));
    }

    @Override
    public void method_5555(class_1309 entity, class_5131 attributeMap, int amplifier) {
        // Dispelling runs before the superclass call, so effects whose method_5573 is true are
        // gone when the base add logic runs.
        dispelPositiveEffects(entity);
        super.method_5555(entity, attributeMap, amplifier);
    }

    private void dispelPositiveEffects(class_1309 entity) {
        // Effects are gathered first and removed afterwards, because calling method_6016 while
        // iterating the method_6026 collection would change it mid-loop.
        List<class_1291> effectsToRemove = new ArrayList<>();
        for (class_1293 effectInstance : entity.method_6026()) {
            class_1291 effect = effectInstance.method_5579();
            if (effect.method_5573() && effect != this) {
                effectsToRemove.add(effect);
            }
        }
        for (class_1291 effect : effectsToRemove) {
            entity.method_6016(effect);
        }
    }

    @Override
    public void method_5562(class_1309 entity, class_5131 attributeMap, int amplifier) {
        healthMap.remove(entity.method_5667());
        super.method_5562(entity, attributeMap, amplifier);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean method_5573() {
        return false;
    }
}

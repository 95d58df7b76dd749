/*
 * Applies the same health ceiling as DoomEffect, with its own static map and a reset threshold of
 * 395. It also deals 0.66 doom damage whenever field_6012 is a multiple of 20, with field_6008
 * zeroed around each hit. It has no method_5555 override, so unlike DoomEffect it removes no other
 * effects. method_5552 returns true for any input.
 */
package com.cytaza.effect;

import com.cytaza.damage.DoomDamage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class DoomVisualEffect extends class_1291 {
    private static final Map<UUID, Float> healthMap = new HashMap<>();

    public DoomVisualEffect() {
        super(class_4081.field_18272, 0x8B0000); // Dark red
    }

    public void method_5572(class_1309 entity, int amplifier) {
        if (!entity.method_5805() || entity.method_6032() <= 0) {
            healthMap.remove(entity.method_5667());
            return;
        }

        UUID id = entity.method_5667();
        Float lastHealth = healthMap.get(id);
        float currentHealth = entity.method_6032();
        float maxHealth = entity.method_6063();

        class_1293 instance = entity.method_6112(this);
        // With the 400-tick instance from the doom command, only about the first 5 ticks skip the
        // ceiling.
        if (instance != null && instance.method_5584() > 395) {
            healthMap.remove(id);
            lastHealth = null;
        }

        if (lastHealth != null && currentHealth > lastHealth) {
            entity.method_6033(lastHealth);
            currentHealth = lastHealth;
        }

        // Update map with current health (clamped to max)
        healthMap.put(id, Math.min(currentHealth, maxHealth));

        // Trigger Doom damage every 20 ticks (1 second)
        if (entity.field_6012 % 20 == 0) {
            entity.field_6008 = 0; // Bypass invulnerability
            entity.method_5643(DoomDamage.doomDamage(entity.method_37908()), 0.66f);
            entity.field_6008 = 0; // Reset invulnerability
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

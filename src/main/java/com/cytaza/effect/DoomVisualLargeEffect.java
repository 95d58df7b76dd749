/*
 * Gives the holder an aura but keeps no health map and never changes the holder itself. Every 10
 * ticks of field_6012, each other living class_1309 within 3 (by method_5739) gets DOOM_EFFECT for
 * 11 ticks. Every 20 ticks the same set takes 0.66 doom damage with field_6008 zeroed around the
 * hit. Ticks that are multiples of 20 run both blocks, and each block makes its own query.
 */
package com.cytaza.effect;

import com.cytaza.DoomMod;
import com.cytaza.damage.DoomDamage;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_4081;

public class DoomVisualLargeEffect extends class_1291 {
    public DoomVisualLargeEffect() {
        super(class_4081.field_18272, 0x8B0000); // Dark red, same as DoomVisualEffect
    }

    public void method_5572(class_1309 entity, int amplifier) {
        // A dead or zero-health holder does nothing, so the aura stops when its holder falls.
        if (!entity.method_5805() || entity.method_6032() <= 0) return;

        // Apply DoomEffect to nearby entities every 0.5 seconds (10 ticks)
        if (entity.field_6012 % 10 == 0) {
            double radius = 3.0;
            class_238 area = entity.method_5829().method_1014(radius);
            List<class_1309> entities = entity.method_37908().method_8390(class_1309.class, area,
                    e -> e != entity && e.method_5805());

            for (class_1309 target : entities) {
                // The box grown by 3 also catches entities near its corners that are farther than
                // 3; this distance check drops them, so the reach is round rather than square.
                if (target.method_5739(entity) <= radius) {
                    // A duration of 11 outlasts the 10-tick refresh by one tick, so DOOM_EFFECT
                    // stays on while a target remains in range and lapses soon after it leaves.
                    target.method_6092(new class_1293(DoomMod.DOOM_EFFECT, 11, 0, false, true, true));
                }
            }
        }

        // Apply Doom damage to nearby entities every second (20 ticks)
        if (entity.field_6012 % 20 == 0) {
            double radius = 3.0;
            class_238 area = entity.method_5829().method_1014(radius);
            List<class_1309> entities = entity.method_37908().method_8390(class_1309.class, area,
                    e -> e != entity && e.method_5805());

            for (class_1309 target : entities) {
                if (target.method_5739(entity) <= radius) {
                    target.field_6008 = 0; // Bypass invulnerability
                    target.method_5643(DoomDamage.doomDamage(entity.method_37908()), 0.66f);
                    target.field_6008 = 0; // Reset invulnerability
                }
            }
        }
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean method_5573() {
        return false;
    }
}

/*
 * Exposes Power's entity field as getEntity(), which PowerMixin uses to find who owns a power.
 */
package com.cytaza.mixin.access;

import io.github.apace100.apoli.power.Power;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = Power.class, remap = false)
public interface PowerAccessor {
    @Accessor(value = "entity", remap = false)
    class_1309 getEntity();
}

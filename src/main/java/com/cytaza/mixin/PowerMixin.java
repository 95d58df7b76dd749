/*
 * Changes the result of Apoli's Power.isActive for entities that have DOOM_EFFECT, rewriting it at
 * the method's return. The owning entity comes from PowerAccessor. CooldownPower and Active
 * instances keep their result; any other power reports false.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;
import com.cytaza.mixin.access.PowerAccessor;

import io.github.apace100.apoli.power.Active;
import io.github.apace100.apoli.power.CooldownPower;
import io.github.apace100.apoli.power.Power;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Power.class, remap = false)
public abstract class PowerMixin {

    // Doomed entities lose their passive powers; cooldown and active powers stay
    @Inject(method = "isActive", at = @At("RETURN"), cancellable = true, remap = false)
    private void checkBreak(CallbackInfoReturnable<Boolean> cir) {
        // A false result is left alone, so doom can only switch powers off.
        if (!cir.getReturnValue()) return;
        Power self = (Power) (Object) this;
        class_1309 entity = ((PowerAccessor) this).getEntity();
        // A power with no entity keeps its original result.
        if (entity != null && entity.method_6059(DoomMod.DOOM_EFFECT)) {
            if (self instanceof CooldownPower) {
                return;
            }
            if (self instanceof Active) {
                return;
            }
            cir.setReturnValue(false);
        }
    }
}

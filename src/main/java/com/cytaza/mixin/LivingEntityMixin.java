/*
 * Makes hurting, healing and effect removal act differently on every class_1309 when doom is
 * involved. The two fields connect the hooks. The head of method_5643 records a hit whose source
 * has DOOM_DAMAGE_KEY. While that is recorded, method_6132 and method_6036 return the stored
 * amount unchanged, and the return hook of method_5643 clears it. Other hooks stop healing, and
 * stop doom effects being removed, while doom is present.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;
import com.cytaza.damage.DoomDamage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    /**
     * Set only from the head to the return of a method_5643 call whose source has DOOM_DAMAGE_KEY.
     */
    private boolean doom$processing = false;

    /**
     * The amount from that call; a 6.0 doom hit stays 6.0 through both amount hooks.
     */
    private float doom$originalAmount = 0.0f;

    @Inject(method = "method_5643", at = @At("HEAD"))
    private void beforeHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (source.method_49708(DoomDamage.DOOM_DAMAGE_KEY)) {
            doom$processing = true;
            doom$originalAmount = amount;
        }
    }

    // Doom damage keeps its original amount instead of being reduced by armor
    @Inject(method = "method_6132", at = @At("HEAD"), cancellable = true)
    private void skipArmorForDoomDamage(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        // Setting a return value at HEAD cancels the original method. The recorded amount is
        // returned instead of this call's amount argument.
        if (doom$processing) {
            cir.setReturnValue(doom$originalAmount);
        }
    }

    @Inject(method = "method_6036", at = @At("HEAD"), cancellable = true)
    private void skipResistanceForDoomDamage(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        if (doom$processing) {
            cir.setReturnValue(doom$originalAmount);
        }
    }

    @Inject(method = "method_5643", at = @At("RETURN"))
    private void afterHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Without this reset, later calls to the amount hooks outside a doom hit would still be
        // overridden.
        doom$processing = false;
        doom$originalAmount = 0.0f;
    }

    @Inject(method = "method_6025", at = @At("HEAD"), cancellable = true)
    public void preventHealing(float amount, CallbackInfo ci) {
        class_1309 entity = (class_1309)(Object)this;
        if (entity.method_6059(DoomMod.DOOM_EFFECT)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_6016", at = @At("HEAD"), cancellable = true)
    public void preventEffectRemoval(class_1291 effect, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309)(Object)this;
        // Only the three doom effects are guarded, and only while the entity has that effect.
        // Returning false skips the original removal.
        if (effect == DoomMod.DOOM_EFFECT || 
            effect == DoomMod.DOOM_VISUAL_EFFECT || 
            effect == DoomMod.DOOM_VISUAL_LARGE_EFFECT) {
            if (entity.method_6059(effect)) {
                cir.setReturnValue(false);
            }
        }
    }

    // While doomed, clearing effects removes everything except the doom effects
    @Inject(method = "method_6012", at = @At("HEAD"), cancellable = true)
    public void preventAllEffectsRemoval(CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309)(Object)this;
        class_1293 doomInstance = entity.method_6112(DoomMod.DOOM_EFFECT);
        class_1293 doomVisualInstance = entity.method_6112(DoomMod.DOOM_VISUAL_EFFECT);
        class_1293 doomVisualLargeInstance = entity.method_6112(DoomMod.DOOM_VISUAL_LARGE_EFFECT);

        if (doomInstance != null || doomVisualInstance != null || doomVisualLargeInstance != null) {
            // Effects are gathered first and removed afterwards, so nothing is removed while the
            // method_6026 collection is being iterated.
            List<class_1291> effectsToRemove = new ArrayList<>();
            for (class_1293 effect : entity.method_6026()) {
                class_1291 mobEffect = effect.method_5579();
                if (mobEffect != DoomMod.DOOM_EFFECT && 
                    mobEffect != DoomMod.DOOM_VISUAL_EFFECT && 
                    mobEffect != DoomMod.DOOM_VISUAL_LARGE_EFFECT) {
                    effectsToRemove.add(mobEffect);
                }
            }

            for (class_1291 effect : effectsToRemove) {
                // These calls pass through preventEffectRemoval untouched, because none of them is
                // a doom effect.
                entity.method_6016(effect);
            }

            // Takes the lower of method_6032 and method_6063; for 24 and 20, 20 is set.
            entity.method_6033(Math.min(entity.method_6032(), entity.method_6063()));

            // Returning true skips the original clear, so the doom effects stay.
            cir.setReturnValue(true);
        }
    }
}

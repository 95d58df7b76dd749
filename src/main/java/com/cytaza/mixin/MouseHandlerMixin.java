/*
 * On the client, drops every method_1598 call while the local player is alive and has DOOM_EFFECT.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public abstract class MouseHandlerMixin {
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void blockScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        class_746 player = class_310.method_1551().field_1724;
        // The player is read from class_310.method_1551().field_1724 and may be null. Cancelling
        // at the head stops any of the original handling from running.
        if (player != null && player.method_5805() && player.method_6059(DoomMod.DOOM_EFFECT)) {
            ci.cancel();
        }
    }
}

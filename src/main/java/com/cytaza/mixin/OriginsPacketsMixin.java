/*
 * Hooks Apoli's useActivePowers packet handler so that a living player with DOOM_EFFECT cannot use
 * powers through it. The player gets DOOM_SILENCE_SOUND and a PowerHolderComponent sync instead.
 * remap is off because the target and method names are Apoli's own.
 */
package com.cytaza.mixin;

import com.cytaza.DoomMod;
import com.cytaza.network.DoomNetwork;

import io.github.apace100.apoli.component.PowerHolderComponent;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "io/github/apace100/apoli/networking/ModPacketsC2S", remap = false)
public class OriginsPacketsMixin {

    @Inject(
        method = "useActivePowers", 
        at = @At("HEAD"), 
        cancellable = true,
        remap = false
    )
    private static void blockUseActivePowers(MinecraftServer minecraftServer, class_3222 player, class_3244 handler, class_2540 buf, PacketSender sender, CallbackInfo ci) {
        // A null player, or one failing either check, falls through, and the original handler
        // runs.
        if (player != null && player.method_5805() && player.method_6059(DoomMod.DOOM_EFFECT)) {
            DoomNetwork.sendSoundToPlayer(player, DoomMod.DOOM_SILENCE_SOUND);
            // The sync runs before the cancel, so it is still sent even though this request uses
            // no power.
            PowerHolderComponent.sync(player);
            ci.cancel();
        }
    }
}

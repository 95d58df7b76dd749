/*
 * Registers "doom <target>" for class_3222 sources. When the target argument is a class_1309, the
 * caller is turned to face it with the same yaw and pitch math as the devour command. The command
 * then broadcasts "doom_cast_anim" and gives the target DOOM_EFFECT and DOOM_VISUAL_EFFECT for 400
 * ticks each. DOOM_APPLY_SOUND is sent only when the target is itself a class_3222. It returns 1
 * on success and 0 otherwise.
 */
package com.cytaza.command;

import com.cytaza.DoomMod;
import com.cytaza.network.DoomNetwork;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3222;

public class DoomCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("doom")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("target", class_2186.method_9309())
                        .executes(ctx -> execute(ctx.getSource(), class_2186.method_9313(ctx, "target")))));
    }

    private static int execute(class_2168 source, class_1297 target) {
        // Both checks must pass; a target that is not a class_1309 returns 0 with no rotation or
        // effects.
        if (source.method_9228() instanceof class_3222 player && target instanceof class_1309 livingTarget) {
            // Calculate rotation to look at the target
            double dx = livingTarget.method_23317() - player.method_23317();
            double dy = livingTarget.method_23318() - player.method_23318();
            double dz = livingTarget.method_23321() - player.method_23321();

            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            // If the caller targets itself, dx, dy and dz are all 0, so atan2(0, 0) is 0, giving
            // yaw -90 and pitch 0.
            float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90);
            float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontalDistance));

            // Set player rotation
            player.method_36456(yaw);
            player.method_36457(pitch);
            player.field_6241 = yaw; // headYaw
            player.field_6283 = yaw; // bodyYaw

            DoomMod.sendAnimationToAll(player, "doom_cast_anim");
            // Each effect keeps its own static health map, so both pin the target's health
            // independently. The two instances differ only in their fifth constructor flag.
            livingTarget.method_6092(new class_1293(DoomMod.DOOM_EFFECT, 400, 0, false, true, true));
            livingTarget.method_6092(new class_1293(DoomMod.DOOM_VISUAL_EFFECT, 400, 0, false, false, true));

            // The sound goes to the afflicted player rather than the caster; non-player targets
            // get no sound.
            if (livingTarget instanceof class_3222 serverPlayer) {
                DoomNetwork.sendSoundToPlayer(serverPlayer, DoomMod.DOOM_APPLY_SOUND);
            }
            return 1;
        }
        return 0;
    }
}

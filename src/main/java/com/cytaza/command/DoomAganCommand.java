/*
 * Registers a no-argument "doomagan" command. For a class_3222 caller, it broadcasts
 * "doom_cast_anim", gives the caller DOOM_VISUAL_LARGE_EFFECT for 400 ticks at amplifier 0, and
 * sends DOOM_APPLY_SOUND to that caller alone. That effect's tick then spreads DOOM_EFFECT and
 * damage to living entities within 3 blocks. Other sources get 0.
 */
package com.cytaza.command;

import com.cytaza.DoomMod;
import com.cytaza.network.DoomNetwork;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1293;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class DoomAganCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("doomagan")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> execute(ctx.getSource())));
    }

    private static int execute(class_2168 source) {
        if (source.method_9228() instanceof class_3222 player) {
            DoomMod.sendAnimationToAll(player, "doom_cast_anim");
            // The effect goes on the caller, not on anyone else; 400 ticks is 20 seconds at the
            // 20-ticks-per-second rate the effect classes assume.
            player.method_6092(new class_1293(DoomMod.DOOM_VISUAL_LARGE_EFFECT, 400, 0, false, false, true));
            
            // Send sound only to the player who cast the spell
            DoomNetwork.sendSoundToPlayer(player, DoomMod.DOOM_APPLY_SOUND);
            
            return 1;
        }
        return 0;
    }
}

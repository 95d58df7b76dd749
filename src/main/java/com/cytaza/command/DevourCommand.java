/*
 * Registers a no-argument "devour" command for class_3222 sources. It picks the nearest class_1308
 * found in a box of 6.66 around the caller and turns the caller to face it. It then broadcasts
 * "devour_anim", spawns particles and plays DEVOUR_SOUND. If the target's method_6063 is at most
 * 66, the target gets method_5768 and the caller's method_7344 is refilled; otherwise the target
 * takes 66 doom damage. execute returns 1 only when a target was chosen, and spawnDevourParticles
 * acts only in a class_3218 world.
 */
package com.cytaza.command;

import com.cytaza.DoomMod;
import com.cytaza.damage.DoomDamage;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class DevourCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The command is only offered to sources that pass method_9259(2).
        dispatcher.register(class_2170.method_9247("devour")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> execute(ctx.getSource())));
    }

    private static int execute(class_2168 source) {
        // Any other kind of source gets 0 and nothing happens.
        if (source.method_9228() instanceof class_3222 player) {
            double radius = 6.66;
            // The search area is the method_5829 box grown by radius, and no later distance check
            // narrows it, so any class_1308 the box catches can be picked.
            class_238 area = player.method_5829().method_1014(radius);

            // The query asks for class_1309, but the predicate keeps only class_1308 instances
            // other than the caller that pass method_5805.
            List<class_1309> entities = player.method_37908().method_8390(class_1309.class, area,
                e -> e != player && e.method_5805() && e instanceof class_1308);

            // With nothing in range, the command returns 0 before any rotation, animation, sound
            // or damage.
            if (entities.isEmpty()) return 0;

            // Find the closest entity
            class_1309 target = entities.stream().min(Comparator.comparingDouble(e -> e.method_5739(player))).orElse(null);
            if (target == null) return 0;

            // Calculate rotation to look at the target
            double dx = target.method_23317() - player.method_23317();
            double dy = target.method_23318() - player.method_23318();
            double dz = target.method_23321() - player.method_23321();

            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            // atan2(dz, dx) is measured from +x toward +z, and subtracting 90 turns it into the
            // yaw. A target straight along +z (dx=0, dz=5) gives 90° and a yaw of 0.
            float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90);
            // Pitch is negated, so a target above the caller looks up: dy=3 and a horizontal
            // distance of 4 give atan2 36.87° and a pitch of -36.87.
            float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontalDistance));

            // Set player rotation
            player.method_36456(yaw);
            player.method_36457(pitch);
            // Setting the two yaw fields as well keeps head and body in line with the new facing.
            player.field_6241 = yaw; // headYaw
            player.field_6283 = yaw; // bodyYaw

            DoomMod.sendAnimationToAll(player, "devour_anim");

            // Spawn particles around the target entity
            spawnDevourParticles(player, target);

            if (player.method_37908() instanceof class_3218 serverLevel) {
                serverLevel.method_8396(null, player.method_24515(), DoomMod.DEVOUR_SOUND, class_3419.field_15248, 1.0F, 1.0F);
            }

            // The check uses max health, not current health, so a target with method_6063 20 is
            // finished even when hurt. A target with 100 instead has 66 passed to method_5643.
            if (target.method_6063() <= 66.0f) {
                target.method_5768(); // Kill if max health <= 66
                player.method_7344().method_7580(20);
                player.method_7344().method_7581(20.0f);
            } else {
                // Zeroing field_6008 on both sides of the hit lets it land regardless of an
                // earlier hit's timer, and it leaves no timer behind.
                target.field_6008 = 0;
                target.method_5643(DoomDamage.doomDamage(player.method_37908()), 66.0f);
                target.field_6008 = 0;
            }

            return 1;
        }
        return 0;
    }

    /**
     * Sends three particle groups through the class_3218 world: a wide scatter and a tight cluster
     * on the target, then a trail toward the caller. Nothing is sent in other world types.
     */
    private static void spawnDevourParticles(class_3222 player, class_1309 target) {
        if (player.method_37908() instanceof class_3218 serverLevel) {
            class_243 targetPos = target.method_19538();
            double entityHeight = target.method_17682();
            double entityWidth = target.method_17681();
            
            // Spawn particles on and around the target entity
            for (int i = 0; i < 20; i++) {
                // (random - 0.5) * width * 2 spans [-width, width), so a width of 0.6 scatters x
                // and z across 1.2 blocks. y spans the target's full height.
                double x = targetPos.field_1352 + (Math.random() - 0.5) * entityWidth * 2;
                double y = targetPos.field_1351 + Math.random() * entityHeight;
                double z = targetPos.field_1350 + (Math.random() - 0.5) * entityWidth * 2;
                
                serverLevel.method_14199(class_2398.field_23114, x, y, z,
                    1, 0.0, 0.0, 0.0, 0.1);
            }
            
            // Spawn a tighter cluster of particles on the target
            for (int i = 0; i < 10; i++) {
                // Without the factor of 2, this cluster stays within half a width of the centre on
                // x and z.
                double x = targetPos.field_1352 + (Math.random() - 0.5) * entityWidth;
                double y = targetPos.field_1351 + Math.random() * entityHeight;
                double z = targetPos.field_1350 + (Math.random() - 0.5) * entityWidth;
                
                serverLevel.method_14199(class_2398.field_22246, x, y, z,
                    1, 0.0, 0.0, 0.0, 0.02);
            }
            
            // Spawn particles flowing toward the player
            class_243 playerPos = player.method_19538();
            for (int i = 0; i < 15; i++) {
                // progress in [0, 1) places each particle along the line from the target toward
                // the caller.
                double progress = Math.random();
                double x = targetPos.field_1352 + (playerPos.field_1352 - targetPos.field_1352) * progress;
                // The height/2 offset is added at every progress. With a target at y 64, height 2,
                // a caller at y 64 and progress 0.5, this gives 64 + 1 + 0.5 = 65.5.
                double y = targetPos.field_1351 + entityHeight / 2 + (playerPos.field_1351 + 1.0 - targetPos.field_1351) * progress;
                double z = targetPos.field_1350 + (playerPos.field_1350 - targetPos.field_1350) * progress;
                
                serverLevel.method_14199(class_2398.field_23114, x, y, z,
                    1, 0.0, 0.0, 0.0, 0.05);
            }
        }
    }
}

/*
 * Checks the single-target doom command by typed lines. It turns the caster fully toward the
 * target and applies doom and its visual effect for 400 ticks, removing speed but not the stun. It
 * deals 0.66 every 20 ticks that armour and resistance do not reduce. It holds health down and
 * blocks healing until it ends, and effect commands cannot remove it. An unknown target and the
 * console are refused.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class DoomCommandTest extends GameTest {
    @Test
    void doomTurnsTheCasterAndDoomsTheTarget() {
        run("/effect give Zombie minecraft:speed 60", "/effect give Zombie doom:infernal_blade_stun 60");
        assertEquals("result 1\n", run("/doom Zombie"));
        class_1309 zombie = entity("Zombie");
        // Yaw, head yaw and body yaw are all set, not yaw alone.
        assertEquals(-90, game.steve.yaw);
        assertEquals(-90, game.steve.field_6241);
        assertEquals(-90, game.steve.field_6283);
        assertEquals(400, zombie.method_6112(DoomMod.DOOM_EFFECT).method_5584());
        assertEquals(400, zombie.method_6112(DoomMod.DOOM_VISUAL_EFFECT).method_5584());
        assertFalse(zombie.method_6059(class_7923.field_41174.method_10223(new class_2960("speed"))));
        assertTrue(zombie.method_6059(DoomMod.INFERNAL_BLADE_STUN_EFFECT));

        // Dooming again after 100 ticks resets the duration to the full 400 instead of leaving
        // 300.
        run("tick 100", "/doom Zombie");
        assertEquals(400, zombie.method_6112(DoomMod.DOOM_EFFECT).method_5584());
    }

    @Test
    void doomRefusesUnknownTargetsAndTheConsole() {
        assertEquals("error: No entity was found\n", run("/doom Nobody"));
        assertEquals("result 0\n", run("doom Alex"));
        assertTrue(entity("Alex").method_6026().isEmpty());
    }

    @Test
    void doomCapsHealthAndBlocksHealingUntilItEnds() {
        class_1309 alex = entity("Alex");
        run("/damage Alex 5", "/doom Alex", "/effect give Alex minecraft:regeneration 60", "tick 60");
        // The 5 damage leaves 15. Three 0.66 hits land in the 60 ticks, and regeneration heals
        // nothing.
        assertEquals(15 - 3 * 0.66f, alex.method_6032(), 1e-4);
        run("tick");
        // Health set straight to 18 is pulled back on the next tick to the doomed value.
        alex.method_6033(18);
        run("tick");
        assertEquals(15 - 3 * 0.66f, alex.method_6032(), 1e-4);

        // 60 + 1 + 1 + 338 makes 400 ticks, so doom ends, and the next tick's regeneration heals
        // 1.
        run("tick 338");
        float doomed = alex.method_6032();
        run("/effect give Alex minecraft:regeneration 60", "tick");
        assertTrue(alex.method_6026().stream().noneMatch(e -> e.method_5579() == DoomMod.DOOM_EFFECT || e.method_5579() == DoomMod.DOOM_VISUAL_EFFECT));
        assertEquals(doomed + 1, alex.method_6032(), 1e-4);
    }

    @Test
    void doomDamageKeepsItsAmountThroughArmourAndResistance() {
        class_1309 zombie = entity("Zombie");
        run("/effect give Zombie minecraft:resistance 60", "/damage Zombie 10");
        float hurt = 20 - 10 * (1 - 0.4f / 25) * 0.8f;
        assertEquals(hurt, zombie.method_6032(), 1e-4);
        run("/doom Zombie", "tick 20");
        // Doom then takes exactly 0.66 more, with no cut from armour or resistance.
        assertEquals(hurt - 0.66f, zombie.method_6032(), 1e-4);
    }

    @Test
    void doomEffectsSurviveRemovalAndClearing() {
        run("/doom Alex", "/doomagan", "/effect give Alex minecraft:regeneration 60");
        assertEquals("error: Unable to remove effect\n", run("/effect clear Alex doom:doom"));
        assertEquals("error: Unable to remove effect\n", run("/effect clear Alex doom:doom_visual"));
        assertEquals("error: Unable to remove effect\n", run("/effect clear Steve doom:doom_visual_large"));
        // Clearing all effects still succeeds and removes regeneration, but both doom effects
        // remain.
        assertEquals("result 1\n", run("/effect clear Alex"));
        assertEquals(2, entity("Alex").method_6026().size());
        assertTrue(entity("Alex").method_6059(DoomMod.DOOM_EFFECT) && entity("Alex").method_6059(DoomMod.DOOM_VISUAL_EFFECT));
    }
}

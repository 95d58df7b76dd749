/*
 * Checks the area doom command and the devour command by typed lines. Doomagan dooms and hurts
 * other living entities within three blocks of the caster and leaves farther ones and the caster
 * untouched. Devour kills the nearest mob up to some max health, turns the caster toward it and
 * fills the caster's food and saturation. Against a stronger mob it only plays its sound.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DoomAganDevourTest extends GameTest {
    @Test
    void doomaganDoomsAndHurtsWhatIsWithinThreeBlocks() {
        run("spawn Edge mob 20 0 0 -3", "spawn Corner mob 20 0 2.5 2.5");
        // Without a slash the line comes from the console, which has no caster, so the command
        // returns 0.
        assertEquals("result 0\n", run("doomagan"));
        run("/doomagan", "tick 40");
        // After the 40 ticks run, the caster's large visual effect has 360 ticks left.
        assertEquals(360, game.steve.method_6112(DoomMod.DOOM_VISUAL_LARGE_EFFECT).method_5584());
        for (String near : new String[] {"Zombie", "Edge"}) {
            assertTrue(entity(near).method_6059(DoomMod.DOOM_EFFECT), near);
            // Two doom hits of 0.66 land in 40 ticks, which leaves 20 - 1.32 health.
            assertEquals(20 - 2 * 0.66f, entity(near).method_6032(), 1e-4, near);
        }
        for (String far : new String[] {"Steve", "Corner", "Alex", "Skeleton"}) {
            assertFalse(entity(far).method_6059(DoomMod.DOOM_EFFECT), far);
            assertEquals(20, entity(far).method_6032(), far);
        }
    }

    @Test
    void devourTakesTheNearestMobByItsMaxHealth() {
        assertTrue(run("/devour").contains("Zombie died"));
        assertEquals(-90, game.steve.yaw);
        assertEquals(20, game.steve.method_7344().foodLevel);
        assertEquals(20, game.steve.method_7344().saturationLevel);

        run("spawn Brute mob 66 0 0 -4.5");
        assertTrue(run("/devour").contains("Brute died"));
        run("spawn Tank mob 67 10 0 -4.5");
        // Tank has one point more max health than Brute. It survives with 1 health, and devour
        // only plays its sound.
        assertTrue(run("/devour").contains("sound doom:devour"));
        assertEquals(1, entity("Tank").method_6032());
        assertEquals(20, entity("Alex").method_6032());
    }

    @Test
    void devourWithNothingInRangeDoesNothing() {
        run("/damage Zombie 100", "/damage Skeleton 100");
        assertEquals("result 0\n", run("/devour"));
        assertEquals("result 0\n", run("devour"));
        // Nothing was eaten, so food stays at its starting 6.
        assertEquals(6, game.steve.method_7344().foodLevel);
    }
}

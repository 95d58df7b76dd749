/*
 * Checks how doom and the stun affect the caster's powers. While doomed, using active powers is
 * refused and plays the silence sound. Under the stun they are refused with no sound. Doom
 * switches off only the first power's active state.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.Power;

import org.junit.jupiter.api.Test;

class PowerTest extends GameTest {
    @Test
    void doomRefusesActivePowersWithSilence() {
        assertEquals("Steve uses fireball\n", run("power"));
        // Result, animation and apply-sound lines are stripped, so only the sync and silence lines
        // may remain and no "uses fireball" line appears.
        assertEquals("powers of Steve synced\nSteve hears doom:doom_silence\n", run("/doom Steve", "power", "tick").replaceAll("(?m)^(result|Steve plays|Steve hears doom:doom_apply).*\n", ""));
    }

    @Test
    void stunRefusesActivePowersWithoutSound() {
        // No power is used and no sound plays; only the sync is printed.
        assertEquals("result 1\npowers of Steve synced\n", run("/effect give Steve doom:infernal_blade_stun 5", "power", "tick"));
    }

    @Test
    void doomTurnsOffPassivePowersOnly() {
        assertEquals("[true, true, true]", active());
        run("/doom Steve");
        assertEquals("[false, true, true]", active());
        // A power whose condition is false is inactive with no doom involved.
        assertFalse(new Power("off", game.steve, e -> false).isActive());
    }

    private String active() {
        return PowerHolderComponent.getPowers(game.steve).stream().map(Power::isActive).toList().toString();
    }
}

/*
 * Checks what doom does on the client by typing lines into a new game for each test. It covers the
 * sound packet reaching the target's client, the caster's cast animation being added and then
 * dropped, a single reused timer thread, the circles drawn under doomed players, and hotbar
 * scrolling being blocked.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytaza.network.DoomNetwork;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    @Test
    void clientPlaysTheSoundTheServerSent() {
        assertTrue(run("/doom Steve", "tick").contains("Steve hears doom:doom_apply"));
        // This id has no registered sound, so the client must drop the packet, and the next tick
        // prints no "hears" line.
        DoomNetwork.sendSoundToPlayer(game.steve, class_3414.method_47908(new class_2960("doom", "missing")));
        assertFalse(run("tick").contains("hears"));
    }

    @Test
    void animationPlaysOnTheCasterAndIsDroppedAfterItsLength() throws InterruptedException {
        List<?> layers = PlayerAnimationAccess.getPlayerAnimLayer(game.client.field_1724).layers;
        // The unknown animation must add no layer, so the later size of 1 counts only the cast
        // animation.
        DoomMod.sendAnimationToAll(game.steve, "missing");
        assertTrue(run("/doom Alex", "tick").contains("Steve plays doom:doom_cast_anim"));
        assertEquals(1, layers.size());
        // Removal runs in real time rather than on ticks, so the test sleeps past the animation's
        // length before ticking.
        Thread.sleep(1500);
        run("tick");
        assertTrue(layers.isEmpty());
    }

    @Test
    void repeatedAnimationsShareOneTimerThread() {
        run("/doom Alex", "tick");
        // Threads are counted after the first cast, when the timer thread already exists, so the
        // next two casts must start no new thread.
        int threads = Thread.activeCount();
        run("/doom Alex", "tick", "/doom Alex", "tick");
        assertEquals(threads, Thread.activeCount());
    }

    @Test
    void circleIsDrawnUnderDoomedPlayersAtTheirScale() {
        List<class_243> frame = class_289.method_1348().frame;
        run("tick");
        assertTrue(frame.isEmpty());
        run("/doomagan", "tick");
        // One circle takes 148 vertices. Its farthest vertex lies 3.0 from the origin in x and z,
        // which is the large circle's radius.
        assertEquals(148, frame.size());
        assertEquals(3.0, frame.stream().mapToDouble(v -> Math.hypot(v.field_1352, v.field_1350)).max().getAsDouble(), 1e-4);
        run("/doom Alex", "tick");
        assertEquals(296, frame.size());
        // Alex's circle adds another 148 vertices centred 4 along z, with radius 1.5, half of the
        // large one.
        assertEquals(1.5, frame.subList(148, 296).stream().mapToDouble(v -> Math.hypot(v.field_1352, v.field_1350 - 4)).max().getAsDouble(), 1e-4);
        run("tick");
        // Particles may appear on either of the two ticks, so a spawn seen after either tick
        // passes.
        boolean spawned = !game.client.field_1687.particles.isEmpty();
        run("tick");
        assertTrue(spawned || !game.client.field_1687.particles.isEmpty());
    }

    @Test
    void scrollMovesTheHotbarUnlessDoomed() {
        run("scroll");
        assertEquals(1, game.client.field_1724.selectedSlot);
        run("/doom Steve", "tick", "scroll");
        // While doomed, scrolling leaves the selection at slot 1, where the first scroll put it.
        assertEquals(1, game.client.field_1724.selectedSlot);
    }
}

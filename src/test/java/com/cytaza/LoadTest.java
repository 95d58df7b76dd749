/*
 * Checks what loading the mod sets up. It confirms that the seven listed status effects and three
 * sounds exist under the doom namespace and that the three commands run and return 0 from the
 * console. It also checks that each listed class holds methods merged from exactly the expected
 * mixins.
 */
package com.cytaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class LoadTest extends GameTest {
    @Test
    void loaderRegistersEffectsSoundsCommandsAndAppliesMixins() throws ClassNotFoundException {
        for (String id : new String[] {"doom", "doom_visual", "doom_visual_large", "infernal_blade_stun", "scorched_earth", "infernal_blade", "lvl_pain"}) {
            // assertNotNull fails, naming the id, for any effect the registry lacks.
            assertNotNull(class_7923.field_41174.method_10223(new class_2960("doom", id)), id);
        }
        for (String id : new String[] {"doom_apply", "doom_silence", "devour"}) {
            assertNotNull(class_7923.field_41172.method_10223(new class_2960("doom", id)), id);
        }
        // Each command returns 0 from the console rather than an error line, which shows it is
        // registered.
        assertEquals("result 0\nresult 0\nresult 0\n", run("doom Alex", "doomagan", "devour"));

        Map<String, String> mixins = Map.of(
                "net.minecraft.class_1309", "[com.cytaza.mixin.LivingEntityMixin]",
                "net.minecraft.class_312", "[com.cytaza.mixin.MouseHandlerMixin]",
                "io.github.apace100.apoli.networking.ModPacketsC2S", "[com.cytaza.mixin.OriginsPacketsMixin, com.cytaza.mixin.OriginsPacketsStunMixin]",
                "io.github.apace100.apoli.power.Power", "[com.cytaza.mixin.PowerMixin, com.cytaza.mixin.access.PowerAccessor]");
        for (Map.Entry<String, String> mixin : mixins.entrySet()) {
            // Mixin marks each method it merges with @MixinMerged, which names the mixin class.
            // The distinct, sorted names must equal the expected list, so one extra or one missing
            // mixin on a class fails.
            assertEquals(mixin.getValue(), Arrays.stream(Class.forName(mixin.getKey()).getDeclaredMethods())
                    .map(m -> m.getAnnotation(MixinMerged.class)).filter(Objects::nonNull).map(MixinMerged::mixin).distinct().sorted().toList().toString());
        }
    }
}

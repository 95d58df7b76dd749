// Stand-in for Minecraft's ServerWorld: sounds played at a position print at once; particles are counted by type
// for the game to print in summary.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final Map<String, Integer> particles = new TreeMap<>();

    public class_3218(MinecraftServer server) {
        super(server);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound.method_14833() + " at " + pos.x() + " " + pos.y() + " " + pos.z());
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle.toString(), count, Integer::sum);
        return count;
    }
}

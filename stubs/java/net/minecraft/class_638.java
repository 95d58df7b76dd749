// Stand-in for Minecraft's ClientWorld: the client's copies of the players, and the particles added this frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_638 extends class_1937 {
    public final List<class_2394> particles = new ArrayList<>();

    public class_638() {
        super(null);
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.id == id).findFirst().orElse(null);
    }

    public class_1657 method_18470(UUID uuid) {
        return method_18456().stream().filter(e -> e.uuid.equals(uuid)).findFirst().orElse(null);
    }

    public List<class_742> method_18456() {
        return entities.stream().filter(e -> e instanceof class_742).map(e -> (class_742) e).toList();
    }

    /**
     * Keeps only the particle and drops its position and velocity, whereas Minecraft's client
     * world spawns the particle.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
    }
}

// Stand-in for Minecraft's ParticleEffect: a kind of particle, known by its name.
package net.minecraft;

public class class_2394 {
    private final String name;

    public class_2394(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_23114 = new class_2394("soul");
    public static final class_2394 field_22246 = new class_2394("soul_fire_flame");
}

// Stand-in for Minecraft's DustParticleEffect: a dust particle of one colour and size.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 extends class_2394 {
    public class_2390(Vector3f color, float scale) {
        super(String.format("dust(%.1f,%.1f,%.1f)", color.x, color.y, color.z));
    }
}

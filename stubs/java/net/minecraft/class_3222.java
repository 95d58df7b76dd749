// Stand-in for Minecraft's ServerPlayerEntity: a player on the server.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(String name, class_3218 world, float maxHealth, int armor, double x, double z) {
        super(name, world, maxHealth, armor, x, z);
    }
}

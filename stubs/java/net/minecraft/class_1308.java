// Stand-in for Minecraft's MobEntity: a living entity that is not a player.
package net.minecraft;

public class class_1308 extends class_1309 {
    public class_1308(String name, class_1937 world, float maxHealth, int armor, double x, double z) {
        super(name, world, maxHealth, armor, x, z);
    }
}

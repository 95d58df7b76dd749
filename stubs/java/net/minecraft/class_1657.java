// Stand-in for Minecraft's PlayerEntity: a living entity with a hunger manager.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1702 hunger = new class_1702();

    public class_1657(String name, class_1937 world, float maxHealth, int armor, double x, double z) {
        super(name, world, maxHealth, armor, x, z);
    }

    public class_1702 method_7344() {
        return hunger;
    }
}

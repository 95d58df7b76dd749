// Stand-in for Minecraft's Entity: a named body in a world, with position, last tick's position, rotation and age.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int nextId;
    public final String name;
    public final class_1937 world;
    public int id = ++nextId;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public double field_6038, field_5971, field_5989;
    public float yaw, pitch;
    public int field_6012;

    public class_1297(String name, class_1937 world, double x, double z) {
        this.name = name;
        this.world = world;
        this.x = field_6038 = x;
        this.z = field_5989 = z;
        world.entities.add(this);
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    /**
     * This is always true here; Minecraft's Entity reports false once the entity is removed.
     */
    public boolean method_5805() {
        return true;
    }

    public class_238 method_5829() {
        float half = method_17681() / 2;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * The size is fixed at 0.6 wide and 1.8 tall for every entity here; Minecraft takes both from
     * the entity type's dimensions.
     */
    public float method_17681() {
        return 0.6f;
    }

    public float method_17682() {
        return 1.8f;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }
}

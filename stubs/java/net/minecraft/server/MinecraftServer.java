// Stand-in for Minecraft's integrated server: one world, its players and its commands; each tick every living
// entity ticks.
package net.minecraft.server;

import java.util.ArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    public final class_2170 commands = new class_2170();
    private final class_3324 players = new class_3324(world);

    public class_3324 method_3760() {
        return players;
    }

    public void tick() {
        for (class_1297 entity : new ArrayList<>(world.entities)) {
            if (entity instanceof class_1309 living) living.tick();
        }
    }
}

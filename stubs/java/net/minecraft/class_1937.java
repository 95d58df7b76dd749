// Stand-in for Minecraft's World: its entities, its server (none on the client) and its registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final MinecraftServer server;
    private final class_5455 registries = new class_5455();

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.intersects(entity.method_5829()) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}

// Stand-in for Minecraft's PlayerManager: the players of the server's world.
package net.minecraft;

import java.util.List;

public class class_3324 {
    private final class_3218 world;

    public class_3324(class_3218 world) {
        this.world = world;
    }

    public List<class_3222> method_14571() {
        return world.entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }
}

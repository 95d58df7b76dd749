// Stand-in for Apoli's PowerHolderComponent: each entity's powers; sync sends their state to the clients.
package io.github.apace100.apoli.component;

import io.github.apace100.apoli.power.Power;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;

public class PowerHolderComponent {
    private static final Map<class_1297, List<Power>> POWERS = new WeakHashMap<>();

    public static List<Power> getPowers(class_1297 entity) {
        return POWERS.computeIfAbsent(entity, e -> new ArrayList<>());
    }

    public static void sync(class_1297 entity) {
        System.out.println("powers of " + entity.name + " synced");
    }
}

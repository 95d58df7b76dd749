// Stand-in for Minecraft's DynamicRegistryManager: a world's data-driven registries; damage types are read from
// data/<namespace>/damage_type/<path>.json.
package net.minecraft;

import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = Map.of(class_7924.field_42534, new class_2378<>(class_8110::read));

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
        return (class_2378<E>) registries.get(key);
    }
}

// Stand-in for Minecraft's Registry: values by id, in the order they were registered. A registry made with a
// reader takes an entry it lacks from the reader (the game's data files), and fails when there is none.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> {
    public final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Function<class_2960, T> reader;

    public class_2378() {
        this(id -> null);
    }

    public class_2378(Function<class_2960, T> reader) {
        this.reader = reader;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.entries.put(id, value);
        return value;
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 method_10221(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public class_6880<T> method_40290(class_5321<T> key) {
        T value = entries.computeIfAbsent(key.value(), reader);
        if (value == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.value());
        return new class_6880<>(key, value);
    }
}

// Stand-in for Apoli's Power: a power of one entity, active while its condition holds.
package io.github.apace100.apoli.power;

import java.util.function.Predicate;

import net.minecraft.class_1309;

public class Power {
    public final String name;
    protected class_1309 entity;
    private final Predicate<class_1309> condition;

    public Power(String name, class_1309 entity, Predicate<class_1309> condition) {
        this.name = name;
        this.entity = entity;
        this.condition = condition;
    }

    public boolean isActive() {
        return condition.test(entity);
    }
}

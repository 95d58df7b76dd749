// Stand-in for Apoli's CooldownPower: a power with a cooldown.
package io.github.apace100.apoli.power;

import java.util.function.Predicate;

import net.minecraft.class_1309;

public class CooldownPower extends Power {
    public CooldownPower(String name, class_1309 entity, Predicate<class_1309> condition) {
        super(name, entity, condition);
    }
}

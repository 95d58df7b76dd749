// Stand-in for Minecraft's LivingEntity: health, armour, status effects, damage through armour and resistance,
// the hurt cool-down, healing, death, and the tick that runs its effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_5131 attributes = new class_5131();
    public float health, maxHealth;
    public int armor;
    public int field_6008;
    public float field_6241, field_6283;

    public class_1309(String name, class_1937 world, float maxHealth, int armor, double x, double z) {
        super(name, world, x, z);
        this.health = this.maxHealth = maxHealth;
        this.armor = armor;
    }

    @Override
    public boolean method_5805() {
        return health > 0;
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public boolean method_6092(class_1293 instance) {
        class_1293 old = effects.get(instance.method_5579());
        if (old == null) {
            effects.put(instance.method_5579(), instance);
            instance.method_5579().method_5555(this, attributes, instance.amplifier);
            return true;
        }
        // An existing effect only takes a longer duration here, and the amplifier plays no part.
        // Minecraft's upgrade also replaces the effect when the new amplifier is higher.
        if (instance.duration <= old.duration) return false;
        old.duration = instance.duration;
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        return remove(effects.get(effect));
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        new ArrayList<>(effects.values()).forEach(this::remove);
        return any;
    }

    private boolean remove(class_1293 instance) {
        if (instance == null || !effects.remove(instance.method_5579(), instance)) return false;
        instance.method_5579().method_5562(this, attributes, instance.amplifier);
        return true;
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        if (this.health > 0 && health <= 0) System.out.println(name + " died");
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    public float method_6063() {
        return maxHealth;
    }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    public void method_5768() {
        method_6033(0);
    }

    public boolean method_5643(class_1282 source, float amount) {
        // Above 10 ticks of cool-down, all damage is refused here; Minecraft instead applies only
        // the part that exceeds the last hit.
        if (!method_5805() || field_6008 > 10) return false;
        amount = method_6036(source, method_6132(source, amount));
        field_6008 = 20;
        method_6033(health - amount);
        return true;
    }

    protected float method_6132(class_1282 source, float amount) {
        float cut = Math.min(Math.max(armor - amount / 2, armor * 0.2f), 20);
        return amount * (1 - cut / 25);
    }

    protected float method_6036(class_1282 source, float amount) {
        class_1293 resistance = method_6112(class_7923.field_41174.method_10223(new class_2960("minecraft", "resistance")));
        return resistance == null ? amount : Math.max(amount * (4 - resistance.amplifier) / 5, 0);
    }

    public void tick() {
        field_6038 = x;
        field_5971 = y;
        field_5989 = z;
        field_6012++;
        if (field_6008 > 0) field_6008--;
        for (class_1293 instance : new ArrayList<>(effects.values())) {
            if (!instance.update(this)) remove(instance);
        }
    }
}

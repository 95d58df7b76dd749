// Stand-in for Minecraft's Registries: status effects (with the vanilla regeneration, resistance and speed) and
// sound events.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();

    static {
        class_2378.method_10230(field_41174, new class_2960("regeneration"), new class_1291(class_4081.field_18271, 0xCD5CAB) {
            @Override
            public void method_5572(class_1309 entity, int amplifier) {
                entity.method_6025(1);
            }

            @Override
            public boolean method_5552(int duration, int amplifier) {
                int interval = 50 >> amplifier;
                return interval == 0 || duration % interval == 0;
            }
        });
        class_2378.method_10230(field_41174, new class_2960("resistance"), new class_1291(class_4081.field_18271, 0x99453A));
        // Speed is registered without the movement-speed attribute modifier that Minecraft's speed
        // effect carries.
        class_2378.method_10230(field_41174, new class_2960("speed"), new class_1291(class_4081.field_18271, 0x7CAFC6));
    }
}

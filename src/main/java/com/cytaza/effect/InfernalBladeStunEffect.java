/*
 * A status effect type that overrides nothing and sets only its category and near-black red
 * colour.
 */
package com.cytaza.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class InfernalBladeStunEffect extends class_1291 {
    public InfernalBladeStunEffect() {
        super(class_4081.field_18272, 0x4B0000); // Near-black red
    }
}

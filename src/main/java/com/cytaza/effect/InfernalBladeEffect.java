/*
 * A status effect type that overrides nothing and sets only its category and orange colour.
 */
package com.cytaza.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class InfernalBladeEffect extends class_1291 {
    public InfernalBladeEffect() {
        super(class_4081.field_18271, 0xFF4500); // Burning orange
    }
}

/*
 * A status effect type that overrides nothing and sets only its category and ember-orange colour.
 */
package com.cytaza.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class ScorchedEarthEffect extends class_1291 {
    public ScorchedEarthEffect() {
        super(class_4081.field_18271, 0xFF8C00); // Ember orange
    }
}

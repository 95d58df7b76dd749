/*
 * A status effect type that overrides nothing and sets only its category and dark red colour.
 */
package com.cytaza.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class LvlPainEffect extends class_1291 {
    public LvlPainEffect() {
        super(class_4081.field_18272, 0x8B0000); // Dark red
    }
}

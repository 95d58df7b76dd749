/*
 * Builds damage sources for the mod's doom damage type, which is keyed as the "doom" entry of the
 * damage type registry under the mod's id.
 */
package com.cytaza.damage;

import com.cytaza.DoomMod;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * The doom damage type is data: data/doom/damage_type/doom.json.
 */
public class DoomDamage {
    public static final class_5321<class_8110> DOOM_DAMAGE_KEY = class_5321.method_29179(class_7924.field_42534, new class_2960(DoomMod.MOD_ID, "doom"));

    public static class_1282 doomDamage(class_1937 world) {
        // The type is fetched from this world's registries, so every call returns a new source
        // that points at that world's registry entry.
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(DOOM_DAMAGE_KEY));
    }
}

/*
 * Server entry point that builds seven effect objects and three sound events as static constants
 * when the class loads, then registers each of them under the MOD_ID namespace in onInitialize.
 * Initialization also calls DoomNetwork.register and adds a command callback that registers
 * DoomCommand, DoomAganCommand and DevourCommand. sendAnimationToAll is the sending half of
 * animation sync. It packs a player's UUID, numeric id and an animation name into one buffer and
 * sends it on ANIMATION_SYNC to each player in the list reached through that player's server, and
 * DoomClient unpacks it.
 */
package com.cytaza;

import com.cytaza.command.DevourCommand;
import com.cytaza.command.DoomAganCommand;
import com.cytaza.command.DoomCommand;
import com.cytaza.effect.DoomEffect;
import com.cytaza.effect.DoomVisualEffect;
import com.cytaza.effect.DoomVisualLargeEffect;
import com.cytaza.effect.InfernalBladeEffect;
import com.cytaza.effect.InfernalBladeStunEffect;
import com.cytaza.effect.LvlPainEffect;
import com.cytaza.effect.ScorchedEarthEffect;
import com.cytaza.network.DoomNetwork;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class DoomMod implements ModInitializer {
    /**
     * Namespace for every identifier built here and for the animation ids that DoomClient builds
     * from received names, so changing it renames every registered effect, every sound and the
     * sync channel.
     */
    public static final String MOD_ID = "doom";
    
    // Пакет для синхронизации анимаций
    public static final class_2960 ANIMATION_SYNC = new class_2960(MOD_ID, "animation_sync");
    
    /**
     * These exact objects are registered below, and they are also the keys DoomRenderer passes
     * when it asks a player for DOOM_VISUAL_EFFECT or DOOM_VISUAL_LARGE_EFFECT.
     */
    public static final class_1291 DOOM_EFFECT = new DoomEffect();
    public static final class_1291 DOOM_VISUAL_EFFECT = new DoomVisualEffect();
    public static final class_1291 DOOM_VISUAL_LARGE_EFFECT = new DoomVisualLargeEffect();
    public static final class_1291 INFERNAL_BLADE_STUN_EFFECT = new InfernalBladeStunEffect();
    public static final class_1291 SCORCHED_EARTH_EFFECT = new ScorchedEarthEffect();
    public static final class_1291 INFERNAL_BLADE_EFFECT = new InfernalBladeEffect();
    public static final class_1291 LVL_PAIN_EFFECT = new LvlPainEffect();
    
    /**
     * Each sound is built from the same identifier it is registered under in onInitialize, for
     * example doom:doom_apply in both places.
     */
    public static final class_3414 DOOM_APPLY_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "doom_apply"));
    public static final class_3414 DOOM_SILENCE_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "doom_silence"));
    public static final class_3414 DEVOUR_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "devour"));
    
    @Override
    public void onInitialize() {
        // Регистрируем эффекты
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "doom"), DOOM_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "doom_visual"), DOOM_VISUAL_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "doom_visual_large"), DOOM_VISUAL_LARGE_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "infernal_blade_stun"), INFERNAL_BLADE_STUN_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "scorched_earth"), SCORCHED_EARTH_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "infernal_blade"), INFERNAL_BLADE_EFFECT);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "lvl_pain"), LVL_PAIN_EFFECT);
        
        // Регистрируем звуки
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "doom_apply"), DOOM_APPLY_SOUND);
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "doom_silence"), DOOM_SILENCE_SOUND);
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "devour"), DEVOUR_SOUND);
        
        // Регистрируем сетевые обработчики
        DoomNetwork.register();
        
        // Регистрируем команды
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Commands are added inside the callback, so they go to the dispatcher handed to this
            // event rather than to one kept by the class.
            DoomCommand.register(dispatcher);
            DoomAganCommand.register(dispatcher);
            DevourCommand.register(dispatcher);
        });
        
        System.out.println("Doom Mod loaded!");
    }
    
    /**
     * Отправляет пакет всем игрокам на сервере для синхронизации анимации
     */
    public static void sendAnimationToAll(class_3222 target, String animationName) {
        // The layout is UUID, then int, then string; DoomClient reads the same three fields in
        // this order, so adding or reordering fields means changing both sides.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(target.method_5667());
        buf.writeInt(target.method_5628());
        buf.method_10814(animationName);
        
        for (class_3222 player : target.method_5682().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, ANIMATION_SYNC, buf);
        }
    }
}

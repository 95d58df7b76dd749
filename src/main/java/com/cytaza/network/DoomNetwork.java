package com.cytaza.network;

import com.cytaza.DoomMod;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;

public class DoomNetwork {
    public static final class_2960 PLAY_SOUND_PACKET = new class_2960(DoomMod.MOD_ID, "play_sound");

    public static void register() {
        // Both channels only go from server to client, so the server registers no receiver for them.
    }

    /**
     * The sound's id goes to this one player; DoomClient reads it back with method_10810.
     */
    public static void sendSoundToPlayer(class_3222 player, class_3414 sound) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10812(sound.method_14833());
        ServerPlayNetworking.send(player, PLAY_SOUND_PACKET, buf);
    }
}

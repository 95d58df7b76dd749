// Stand-in for Apoli's client-to-server packets: the "use active powers" key uses each of the player's Active powers.
package io.github.apace100.apoli.networking;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.Active;
import io.github.apace100.apoli.power.Power;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class ModPacketsC2S {
    public static void useActivePowers(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender sender) {
        for (Power power : PowerHolderComponent.getPowers(player)) {
            if (power instanceof Active active) active.onUse();
        }
    }
}

// Stand-in for Fabric API's ServerPlayNetworking: a packet reaches the client's receiver when it is sent to the
// local player, the only player with a client in single-player; each delivery reads its own copy of the bytes.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        if (receiver != null && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) {
            receiver.receive(client, null, buf.copy(), null);
        }
    }
}

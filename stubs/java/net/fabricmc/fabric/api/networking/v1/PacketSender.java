// Stand-in for Fabric API's PacketSender: the side that answers a packet.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}

// Stand-in for Minecraft's AbstractClientPlayerEntity: the client's copy of a server player, which takes what the
// game's packets carry: position, last position, health and effects.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(class_3222 player, class_638 world) {
        super(player.name, world, player.maxHealth, player.armor, player.x, player.z);
        id = player.id;
        uuid = player.uuid;
    }

    public void sync(class_3222 player) {
        x = player.x;
        y = player.y;
        z = player.z;
        field_6038 = player.field_6038;
        field_5971 = player.field_5971;
        field_5989 = player.field_5989;
        health = player.health;
        effects.clear();
        effects.putAll(player.effects);
    }
}

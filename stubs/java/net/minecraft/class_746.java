// Stand-in for Minecraft's ClientPlayerEntity: the local player's client copy, with its hotbar slot.
package net.minecraft;

public class class_746 extends class_742 {
    public int selectedSlot;

    public class_746(class_3222 player, class_638 world) {
        super(player, world);
    }
}

// Stand-in for Minecraft's Mouse: a wheel step moves the local player's hotbar slot, one of nine.
package net.minecraft;

public class class_312 {
    public void method_1598(long window, double horizontal, double vertical) {
        class_746 player = class_310.method_1551().field_1724;
        player.selectedSlot = Math.floorMod(player.selectedSlot - (int) Math.signum(vertical), 9);
    }
}

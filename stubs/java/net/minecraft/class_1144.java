// Stand-in for Minecraft's SoundManager: a sound the local player hears prints as one line.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        System.out.println(class_310.method_1551().field_1724.name + " hears " + sound.sound().method_14833());
    }
}

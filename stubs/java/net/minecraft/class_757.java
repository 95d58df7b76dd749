// Stand-in for Minecraft's GameRenderer: its camera, and the name of the position-colour shader.
package net.minecraft;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() {
        return camera;
    }

    public static String method_34540() {
        return "position_color";
    }
}

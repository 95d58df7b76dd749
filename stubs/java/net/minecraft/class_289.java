// Stand-in for Minecraft's Tessellator: drawing keeps the frame's vertices in world space (the buffer's
// camera-relative vertices plus the camera's position), a line for each pair.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    public final List<class_243> frame = new ArrayList<>();
    private final class_287 buffer = new class_287();

    public static class_289 method_1348() {
        return INSTANCE;
    }

    public class_287 method_1349() {
        return buffer;
    }

    public void method_1350() {
        class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();
        for (Vector3f vertex : buffer.vertices) {
            frame.add(new class_243(vertex.x + camera.field_1352, vertex.y + camera.field_1351, vertex.z + camera.field_1350));
        }
        buffer.vertices.clear();
    }
}

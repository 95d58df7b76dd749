// Stand-in for Minecraft's VertexFormat and its draw modes.
package net.minecraft;

public class class_293 {
    public enum class_5596 {
        field_29344
    }
}

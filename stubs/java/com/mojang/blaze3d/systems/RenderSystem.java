// Stand-in for Minecraft's RenderSystem: there is no GPU, so render state changes do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public class RenderSystem {
    public static void depthMask(boolean mask) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void setShader(Supplier<?> shader) {
    }

    public static void lineWidth(float width) {
    }
}

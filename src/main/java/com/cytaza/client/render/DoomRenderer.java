/*
 * Draws a ground effect for each living player that has one of the two visual doom effects: a
 * rotating pentagram, a counter-rotating circle of line segments and rising colored particles, all
 * centred on the player's interpolated position. tick() advances a counter once per client tick,
 * and that counter sets both the rotation time and the particle pacing. renderAll runs every frame
 * and flags the first frame after each counter change, so particles spawn at most once per tick.
 * The large effect doubles the horizontal scale, and a player with both effects gets both sizes.
 */
package com.cytaza.client.render;

import com.cytaza.DoomMod;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class DoomRenderer {
    
    private static int renderTicks = 0;
    /**
     * Holds the counter value seen by the previous renderAll; it starts at -1 so the very first
     * frame counts as the first of its tick.
     */
    private static int lastFrameTick = -1;
    private static boolean firstFrameOfTick;
    private static final Vector3f DOOM_RED = new Vector3f(0.8f, 0.1f, 0.1f);
    private static final Vector3f DOOM_ORANGE = new Vector3f(1.0f, 0.5f, 0.1f);
    
    public static void tick() {
        renderTicks++;
    }
    
    public static void renderAll(class_4587 poseStack, float partialTick) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;
        
        class_243 cam = client.field_1773.method_19418().method_19326();
        // Example: the counter becomes 10, the next frame sees lastFrameTick 9 and sets the flag
        // true, and later frames in the same tick see 10 and set it false.
        firstFrameOfTick = lastFrameTick != renderTicks;
        lastFrameTick = renderTicks;
        
        // The effect must be present and method_5805 must be true; the two checks are independent,
        // so both shapes can be drawn for one player.
        for (class_1657 player : client.field_1687.method_18456()) {
            class_1293 visualEffect = player.method_6112(DoomMod.DOOM_VISUAL_EFFECT);
            if (visualEffect != null && player.method_5805()) {
                renderForPlayer(player, poseStack, cam, partialTick, 1.0f);
            }
            
            class_1293 largeVisualEffect = player.method_6112(DoomMod.DOOM_VISUAL_LARGE_EFFECT);
            if (largeVisualEffect != null && player.method_5805()) {
                renderForPlayer(player, poseStack, cam, partialTick, 2.0f);
            }
        }
    }
    
    private static void renderForPlayer(class_1657 player, class_4587 poseStack, class_243 cam, float partialTick, float scale) {
        // Interpolates between the previous and current tick coordinates; for example, old x 10,
        // new x 14 and partialTick 0.25 give 11.
        double px = player.field_6038 + (player.method_23317() - player.field_6038) * partialTick;
        double py = player.field_5971 + (player.method_23318() - player.field_5971) * partialTick;
        double pz = player.field_5989 + (player.method_23321() - player.field_5989) * partialTick;
        
        // time grows by 0.03 per tick, so the pentagram turns 0.45 degrees per tick and the circle
        // turns 0.6 degrees per tick the other way.
        float time = (renderTicks + partialTick) * 0.03f;
        
        renderPentagram(poseStack, px, py, pz, cam, time, scale);
        renderOuterCircle(poseStack, px, py, pz, cam, time, scale);
        
        renderParticles(player, px, py, pz, scale);
    }
    
    private static void renderPentagram(class_4587 poseStack, double px, double py, double pz, class_243 cam, float time, float scale) {
        poseStack.method_22903();
        // Subtracting the camera position draws in camera-relative space; the 0.02 lift, against
        // the circle's 0.01, keeps the two shapes at slightly different heights.
        poseStack.method_22904(px - cam.field_1352, py - cam.field_1351 + 0.02, pz - cam.field_1350);
        
        poseStack.method_22905(scale, 1.0f, scale);
        
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(time * 15f));
        
        // Depth writes are turned off while blending the translucent lines; the end of the method
        // turns them back on and resets the blend state and line width.
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(5.0f);
        
        class_289 tesselator = class_289.method_1348();
        class_287 buffer = tesselator.method_1349();
        // drawLine adds two vertices per segment, which matches the vertex format and mode started
        // here.
        buffer.method_1328(class_293.class_5596.field_29344, class_290.field_1576);
        
        Matrix4f matrix = poseStack.method_23760().method_23761();
        
        float radius = 1.2f;
        float innerRadius = 0.45f;
        float alpha = 0.8f;
        
        float[][] outerPoints = new float[5][2];
        float[][] innerPoints = new float[5][2];
        
        // Outer points start at -90 degrees and step 72 degrees; inner points are shifted 36
        // degrees so each sits between two outer ones. For example, i=0 gives the outer point (0,
        // -1.2) and an inner point at -54 degrees.
        for (int i = 0; i < 5; i++) {
            double angle = 2 * Math.PI * i / 5 - Math.PI / 2;
            outerPoints[i][0] = (float) (radius * Math.cos(angle));
            outerPoints[i][1] = (float) (radius * Math.sin(angle));
            
            double innerAngle = angle + Math.PI / 5;
            innerPoints[i][0] = (float) (innerRadius * Math.cos(innerAngle));
            innerPoints[i][1] = (float) (innerRadius * Math.sin(innerAngle));
        }
        
        for (int i = 0; i < 5; i++) {
            // Joining each outer point to the one two steps ahead draws the star: 0-2, 1-3, 2-4,
            // 3-0, 4-1.
            int next = (i + 2) % 5;
            drawLine(buffer, matrix, 
                outerPoints[i][0], 0, outerPoints[i][1],
                outerPoints[next][0], 0, outerPoints[next][1],
                1.0f, 0.2f, 0.1f, alpha);
        }
        
        for (int i = 0; i < 5; i++) {
            // Inner points are joined to their direct neighbours, which gives a pentagon inside
            // the star.
            int next = (i + 1) % 5;
            drawLine(buffer, matrix, 
                innerPoints[i][0], 0, innerPoints[i][1],
                innerPoints[next][0], 0, innerPoints[next][1],
                0.8f, 0.1f, 0.1f, alpha * 0.7f);
        }
        
        // Submits both line sets at once, then pops the pose pushed at the start so the caller's
        // stack is left as it was.
        tesselator.method_1350();
        
        RenderSystem.lineWidth(1.0f);
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        poseStack.method_22909();
    }
    
    private static void renderOuterCircle(class_4587 poseStack, double px, double py, double pz, class_243 cam, float time, float scale) {
        poseStack.method_22903();
        poseStack.method_22904(px - cam.field_1352, py - cam.field_1351 + 0.01, pz - cam.field_1350);
        
        poseStack.method_22905(scale, 1.0f, scale);
        
        // The negative angle turns the circle against the pentagram, at 20 degrees per time unit
        // against 15.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(-time * 20f));
        
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(4.0f);
        
        class_289 tesselator = class_289.method_1348();
        class_287 buffer = tesselator.method_1349();
        buffer.method_1328(class_293.class_5596.field_29344, class_290.field_1576);
        
        Matrix4f matrix = poseStack.method_23760().method_23761();
        
        float radius = 1.5f;
        int segments = 64;
        float alpha = 0.6f;
        
        // 64 chords approximate the circle; segment i runs from i·2π/64 to (i+1)·2π/64, so the
        // last segment ends back at the first point.
        for (int i = 0; i < segments; i++) {
            double a1 = 2 * Math.PI * i / segments;
            double a2 = 2 * Math.PI * (i + 1) / segments;
            
            float x1 = (float) (radius * Math.cos(a1));
            float z1 = (float) (radius * Math.sin(a1));
            float x2 = (float) (radius * Math.cos(a2));
            float z2 = (float) (radius * Math.sin(a2));
            
            drawLine(buffer, matrix, x1, 0, z1, x2, 0, z2, 1.0f, 0.4f, 0.1f, alpha);
        }
        
        tesselator.method_1350();
        
        RenderSystem.lineWidth(1.0f);
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        poseStack.method_22909();
    }
    
    /**
     * Emits two same-coloured vertices through the current pose matrix, forming one segment; the
     * caller must already have begun the buffer.
     */
    private static void drawLine(class_287 buffer, Matrix4f matrix, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b, float a) {
        buffer.method_22918(matrix, x1, y1, z1).method_22915(r, g, b, a).method_1344();
        buffer.method_22918(matrix, x2, y2, z2).method_22915(r, g, b, a).method_1344();
    }
    
    private static void renderParticles(class_1657 player, double px, double py, double pz, float scale) {
        class_310 client = class_310.method_1551();
        // Particles are spawned in the first frame of a tick only, so their count does not grow
        // with the frame rate.
        if (client.field_1687 == null || !firstFrameOfTick) return;
        
        // On even ticks, three red particles go on a ring from 1.2 to 1.7 times scale out, so
        // scale 2 gives 2.4 to 3.4, and each call per player and effect adds its own particles.
        if (renderTicks % 2 == 0) {
            for (int i = 0; i < 3; i++) {
                float angle = (float) (Math.random() * Math.PI * 2);
                float radius = (1.2f + (float) (Math.random() * 0.5f)) * scale;
                double particleX = px + Math.cos(angle) * radius;
                double particleY = py + 0.1 + Math.random() * 0.3;
                double particleZ = pz + Math.sin(angle) * radius;
                
                client.field_1687.method_8406(
                    new class_2390(DOOM_RED, 0.8f),
                    particleX, particleY, particleZ,
                    0, 0.02, 0
                );
            }
        }
        
        // Every fifth tick adds one orange particle anywhere within radius 1 times scale, rising
        // at 0.03 against 0.02 for red; on ticks divisible by 10 both branches run.
        if (renderTicks % 5 == 0) {
            float angle = (float) (Math.random() * Math.PI * 2);
            float radius = (float) (Math.random() * 1.0f) * scale;
            double particleX = px + Math.cos(angle) * radius;
            double particleY = py + 0.1 + Math.random() * 0.5;
            double particleZ = pz + Math.sin(angle) * radius;
            
            client.field_1687.method_8406(
                new class_2390(DOOM_ORANGE, 1.0f),
                particleX, particleY, particleZ,
                0, 0.03, 0
            );
        }
    }
}

// Stand-in for Minecraft's client: the local player, the client world, the tasks queued for the client thread,
// and the client tick, which ends with one frame.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public class class_310 {
    private static class_310 instance;
    public final class_638 field_1687 = new class_638();
    public final class_757 field_1773 = new class_757();
    public final class_312 mouse = new class_312();
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_746 field_1724;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * One frame follows each tick here, and queued tasks run after the end-tick listeners;
     * Minecraft renders at its own rate and runs tasks before ticking.
     */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        class_289.method_1348().frame.clear();
        field_1687.particles.clear();
        WorldRenderContext context = new WorldRenderContext(new class_4587(), 1.0f);
        WorldRenderEvents.AFTER_TRANSLUCENT.listeners.forEach(listener -> listener.afterTranslucent(context));
    }
}

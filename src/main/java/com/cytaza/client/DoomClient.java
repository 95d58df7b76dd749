/*
 * Client entry point that plays sounds named by the server, runs playerAnimator keyframe
 * animations on players, and drives DoomRenderer from the tick and world-render events. Each
 * receiver reads its packet fields before calling client.execute, so the deferred tasks use only
 * the copied values and not the buffer. An animation is added as a temporary layer. A single
 * daemon timer removes it after the animation's length, handing the removal back to the client
 * thread.
 */
package com.cytaza.client;

import com.cytaza.DoomMod;
import com.cytaza.client.render.DoomRenderer;
import com.cytaza.network.DoomNetwork;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_742;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class DoomClient implements ClientModInitializer {
    
    /**
     * One daemon thread times every layer removal, so it does not keep the JVM running on exit;
     * because it is not the client thread, its tasks only queue work through client.execute.
     */
    private static final ScheduledExecutorService LAYER_TIMER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Doom animation timer");
        thread.setDaemon(true);
        return thread;
    });
    
    @Override
    public void onInitializeClient() {
        // Reads one identifier, then looks it up in the sound registry on the client thread;
        // nothing plays while the local player is null or when the lookup returns null.
        ClientPlayNetworking.registerGlobalReceiver(DoomNetwork.PLAY_SOUND_PACKET, (client, handler, buf, responseSender) -> {
            class_2960 soundLocation = buf.method_10810();
            client.execute(() -> {
                if (client.field_1724 != null) {
                    class_3414 soundEvent = class_7923.field_41172.method_10223(soundLocation);
                    if (soundEvent != null) {
                        client.method_1483().method_4873(class_1109.method_4757(soundEvent, 1.0F, 1.0F));
                    }
                }
            });
        });
        
        // Обработчик пакета синхронизации анимаций
        ClientPlayNetworking.registerGlobalReceiver(DoomMod.ANIMATION_SYNC, (client, handler, buf, responseSender) -> {
            // Fields are read in the order DoomMod.sendAnimationToAll writes them: UUID, int id,
            // then the animation name.
            UUID playerUUID = buf.method_10790();
            int playerId = buf.readInt();
            String animationId = buf.method_19772();
            
            client.execute(() -> {
                if (client.field_1687 != null) {
                    // The numeric entity id is tried first and the UUID only when that finds
                    // nothing; an entity that is not a class_742 is ignored.
                    class_1297 entity = client.field_1687.method_8469(playerId);
                    if (entity == null) {
                        entity = client.field_1687.method_18470(playerUUID);
                    }
                    
                    if (entity instanceof class_742 player) {
                        // Воспроизводим анимацию
                        class_2960 animId = new class_2960(DoomMod.MOD_ID, animationId);
                        
                        // Используем playerAnimator API
                        KeyframeAnimation customAnim = PlayerAnimationRegistry.getAnimation(animId);
                        
                        // The received name is placed under MOD_ID, so "devour" becomes
                        // doom:devour; a name with no registered animation gives null and nothing
                        // plays.
                        if (customAnim != null) {
                            AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);
                            ModifierLayer<IAnimation> tempLayer = new ModifierLayer<>();
                            // A fresh layer at priority 0 is added for every packet, so
                            // overlapping packets stack separate layers, each removed by its own
                            // timer.
                            animationStack.addAnimLayer(0, tempLayer);
                            tempLayer.setAnimation(new KeyframeAnimationPlayer(customAnim));
                            
                            // Убираем анимацию через время
                            // The length is in ticks of 50 ms, plus a 200 ms margin. For example,
                            // 50 gives 2700 ms.
                            int removeDelay = customAnim.getLength() * 50 + 200;
                            
                            // The task fires on the timer thread after removeDelay and passes the
                            // removal to client.execute; it holds this exact layer, so other
                            // layers on the stack stay.
                            LAYER_TIMER.schedule(() -> {
                                client.execute(() -> animationStack.removeLayer(tempLayer));
                            }, removeDelay, TimeUnit.MILLISECONDS);
                        }
                    }
                }
            });
        });
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            DoomRenderer.tick();
        });
        
        WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> {
            DoomRenderer.renderAll(context.matrixStack(), context.tickDelta());
        });
    }
}

// Stand-in for the game in single-player: the integrated server and Steve's client in one process. It loads the
// mods through the stand-in loader, then reads lines from standard input until it ends (the README lists them).
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.networking.ModPacketsC2S;
import io.github.apace100.apoli.power.Active;
import io.github.apace100.apoli.power.CooldownPower;
import io.github.apace100.apoli.power.Power;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2540;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Main {
    public final class_310 client = new class_310();
    public final MinecraftServer server;
    public final class_3222 steve;
    private final Map<class_742, class_3222> copies = new LinkedHashMap<>();

    public Main() throws ReflectiveOperationException {
        Loader.start();
        server = new MinecraftServer();
        steve = (class_3222) spawn("Steve", true, 20, 0, 0, 0);
        steve.method_7344().method_7580(6);
        steve.method_7344().method_7581(0);
        spawn("Alex", true, 20, 0, 0, 4);
        spawn("Zombie", false, 20, 2, 2, 0);
        spawn("Skeleton", false, 20, 0, -5, 0);
    }

    /**
     * Ignores its arguments, unlike Minecraft's client entry point, which parses launch options
     * and opens the game window; here each line of standard input drives the game.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) game.run(line);
        System.exit(0);
    }

    public void run(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
                }
                case "status" -> status();
                case "spawn" -> spawn(words[1], words[2].equals("player"), Float.parseFloat(words[3]), Integer.parseInt(words[4]),
                        Double.parseDouble(words[5]), Double.parseDouble(words[6]));
                case "scroll" -> client.mouse.method_1598(0, 0, -1);
                case "power" -> ModPacketsC2S.useActivePowers(server, steve, new class_3244(), new class_2540(Unpooled.buffer()), null);
                case "" -> {
                }
                default -> {
                    class_2168 source = line.startsWith("/") ? new class_2168(steve, server.world, 4) : new class_2168(null, server.world, 4);
                    System.out.println("result " + server.commands.dispatcher.execute(line.replaceFirst("^/", ""), source));
                }
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            System.out.println("error: " + e.getMessage());
        }
        if (!server.world.particles.isEmpty()) System.out.println("particles " + server.world.particles);
        server.world.particles.clear();
    }

    public class_1309 spawn(String name, boolean player, float maxHealth, int armor, double x, double z) {
        if (!player) return new class_1308(name, server.world, maxHealth, armor, x, z);
        class_3222 serverPlayer = new class_3222(name, server.world, maxHealth, armor, x, z);
        copies.put(client.field_1724 == null ? client.field_1724 = new class_746(serverPlayer, client.field_1687) : new class_742(serverPlayer, client.field_1687), serverPlayer);
        PowerHolderComponent.getPowers(serverPlayer).add(new Power("fire_immunity", serverPlayer, e -> true));
        PowerHolderComponent.getPowers(serverPlayer).add(new CooldownPower("dash", serverPlayer, e -> true));
        PowerHolderComponent.getPowers(serverPlayer).add(new Fireball(serverPlayer));
        return serverPlayer;
    }

    public void tick() {
        server.tick();
        copies.forEach(class_742::sync);
        client.tick();
    }

    private void status() {
        for (class_1297 entity : server.world.entities) {
            class_1309 living = (class_1309) entity;
            String effects = living.method_6026().stream()
                    .map(e -> class_7923.field_41174.method_10221(e.method_5579()) + " " + e.method_5584()).collect(Collectors.joining(", "));
            System.out.printf("%s #%d %s at %.2f %.2f %.2f yaw %.1f head %.1f body %.1f pitch %.1f health %.2f/%.1f armour %d effects [%s]", living.name, living.id,
                    living instanceof class_3222 ? "player" : "mob", living.x, living.y, living.z, living.yaw, living.field_6241, living.field_6283, living.pitch,
                    living.health, living.maxHealth, living.armor, effects);
            if (living instanceof class_3222 player) {
                System.out.printf(" food %d saturation %.1f powers %s", player.method_7344().foodLevel, player.method_7344().saturationLevel,
                        PowerHolderComponent.getPowers(player).stream().map(p -> p.name + (p.isActive() ? " active" : " inactive")).toList());
            }
            System.out.println();
        }
        Map<String, Object> animations = new TreeMap<>();
        copies.keySet().forEach(copy -> animations.put(copy.name, PlayerAnimationAccess.getPlayerAnimLayer(copy).layers));
        System.out.println("client: slot " + client.field_1724.selectedSlot + ", animations " + animations + ", last frame "
                + class_289.method_1348().frame.size() + " line vertices, particles "
                + client.field_1687.particles.stream().collect(Collectors.groupingBy(Object::toString, TreeMap::new, Collectors.counting())));
    }

    /** The key-used power each player has, as an origin would give it. */
    static class Fireball extends Power implements Active {
        Fireball(class_3222 player) {
            super("fireball", player, e -> true);
        }

        @Override
        public void onUse() {
            if (isActive()) System.out.println(entity.name + " uses " + name);
        }
    }
}

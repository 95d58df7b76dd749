package com.cytaza;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_1309;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;

/**
 * Each test plays a new stand-in game, loaded as the start command loads it, and types its lines.
 */
abstract class GameTest {
    Main game;

    @BeforeEach
    void startGame() throws ReflectiveOperationException {
        game = new Main();
    }

    String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) game.run(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    class_1309 entity(String name) {
        return (class_1309) game.server.world.entities.stream().filter(e -> e.name.equals(name)).findFirst().orElseThrow();
    }
}

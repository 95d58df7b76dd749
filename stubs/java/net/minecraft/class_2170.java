// Stand-in for Minecraft's CommandManager: a server's dispatcher with the vanilla /effect and /damage commands, then
// the commands that mods register through CommandRegistrationCallback.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Objects;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private static final ArgumentType<class_1291> EFFECT = word -> Objects.requireNonNull(class_7923.field_41174.method_10223(new class_2960(word)));
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // /effect give takes no amplifier or hideParticles argument here, so the amplifier is
        // always 0; vanilla accepts both.
        dispatcher.register(method_9247("effect").requires(source -> source.method_9259(2))
                .then(method_9247("give").then(method_9244("target", class_2186.method_9309()).then(method_9244("effect", EFFECT)
                        .executes(context -> give(context, 30))
                        .then(method_9244("seconds", Integer::valueOf).executes(context -> give(context, context.getArgument("seconds", Integer.class)))))))
                .then(method_9247("clear").then(method_9244("target", class_2186.method_9309())
                        .executes(context -> clear(context, null))
                        .then(method_9244("effect", EFFECT).executes(context -> clear(context, context.getArgument("effect", class_1291.class)))))));
        dispatcher.register(method_9247("damage").requires(source -> source.method_9259(2))
                .then(method_9244("target", class_2186.method_9309()).then(method_9244("amount", Float::valueOf).executes(context -> {
                    class_2378<class_8110> types = context.getSource().method_9225().method_30349().method_30530(class_7924.field_42534);
                    // /damage always uses the generic type here; vanilla also takes an optional
                    // damage type and source.
                    class_1282 generic = new class_1282(types.method_40290(class_5321.method_29179(class_7924.field_42534, new class_2960("generic"))));
                    if (!living(context).method_5643(generic, context.getArgument("amount", Float.class))) throw new CommandSyntaxException("Unable to damage");
                    return 1;
                }))));
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            // Callbacks receive null for the registry access and the environment here, unlike
            // Fabric API, which passes real values.
            callback.register(dispatcher, null, null);
        }
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    private static class_1309 living(CommandContext<class_2168> context) throws CommandSyntaxException {
        return (class_1309) class_2186.method_9313(context, "target");
    }

    private static int give(CommandContext<class_2168> context, int seconds) throws CommandSyntaxException {
        class_1291 effect = context.getArgument("effect", class_1291.class);
        if (!living(context).method_6092(new class_1293(effect, seconds * 20, 0, false, true, true))) throw new CommandSyntaxException("Unable to apply this effect");
        return 1;
    }

    private static int clear(CommandContext<class_2168> context, class_1291 effect) throws CommandSyntaxException {
        class_1309 target = living(context);
        if (!(effect == null ? target.method_6012() : target.method_6016(effect))) throw new CommandSyntaxException("Unable to remove effect");
        return 1;
    }
}

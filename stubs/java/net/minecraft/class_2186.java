// Stand-in for Minecraft's EntityArgumentType: one entity, named by its name.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9309() {
        return new class_2186();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    /**
     * Entities are matched only by exact name here; Minecraft's entity argument also takes
     * selectors and UUIDs.
     */
    public static class_1297 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String target = context.getArgument(name, String.class);
        for (class_1297 entity : context.getSource().method_9225().entities) {
            if (entity.name.equals(target)) return entity;
        }
        throw new CommandSyntaxException("No entity was found");
    }
}

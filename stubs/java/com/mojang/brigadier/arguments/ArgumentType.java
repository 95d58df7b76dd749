// Stand-in for Brigadier's ArgumentType: reads an argument from one word.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}

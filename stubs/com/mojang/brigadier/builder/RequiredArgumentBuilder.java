// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;

public record RequiredArgumentBuilder<S, T>(String name, Command<S> command) {

    public static <S> RequiredArgumentBuilder<S, String> argument(String name, StringArgumentType type) {
        // Drops the type that Brigadier parses with.
        return new RequiredArgumentBuilder<>(name, null);
    }

    public RequiredArgumentBuilder<S, T> executes(Command<S> command) {
        return new RequiredArgumentBuilder<>(name, command);
    }
}

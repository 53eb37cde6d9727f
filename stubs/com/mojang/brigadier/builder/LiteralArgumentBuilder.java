// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

public record LiteralArgumentBuilder<S>(String name, RequiredArgumentBuilder<S, ?> argument) {

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name, null);
    }

    /**
     * Keeps one child, not Brigadier's list.
     */
    public LiteralArgumentBuilder<S> then(RequiredArgumentBuilder<S, ?> argument) {
        return new LiteralArgumentBuilder<>(name, argument);
    }
}

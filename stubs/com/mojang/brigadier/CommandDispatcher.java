// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {

    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.name(), command);
    }

    public int execute(String input, S source) {
        String[] words = input.split(" ");
        LiteralArgumentBuilder<S> literal = literals.get(words[0]);
        // Takes exactly one literal and one word; Brigadier throws CommandSyntaxException instead.
        if (literal == null || words.length != 2) {
            throw new IllegalArgumentException("Unknown command: " + input);
        }
        return literal.argument().command().run(new CommandContext<>(source, Map.of(literal.argument().name(), words[1])));
    }
}

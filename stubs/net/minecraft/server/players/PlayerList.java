// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {

    public final List<ServerPlayer> players = new ArrayList<>();

    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.m_7755_().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}

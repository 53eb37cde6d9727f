// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public record ClientPacketListener(MinecraftServer server) {

    public List<PlayerInfo> m_105142_() {
        // Built from the server's list, not packets.
        return server.m_6846_().players.stream()
                .map(p -> new PlayerInfo(new GameProfile(p.m_20148_(), p.m_7755_().getString()))).toList();
    }
}

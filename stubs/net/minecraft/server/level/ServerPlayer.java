// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public final MinecraftServer f_8924_;
    public final List<Component> messages = new ArrayList<>();
    private ServerLevel level;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, double x, double y, double z) {
        super(name, UUID.randomUUID());
        this.f_8924_ = server;
        m_8999_(level, x, y, z, 0, 0);
        // Joins the list when built, unlike the game.
        server.m_6846_().players.add(this);
    }

    public ServerLevel m_284548_() {
        return level;
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /**
     * Kept in messages, not sent.
     */
    public void m_213846_(Component message) {
        messages.add(message);
    }
}

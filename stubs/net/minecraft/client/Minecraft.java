// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {

    private static Minecraft instance;
    public final ServerPlayer serverPlayer;
    public final Player f_91074_;
    public Screen f_91080_;

    public Minecraft(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        this.f_91074_ = new Player(serverPlayer.m_7755_().getString(), serverPlayer.m_20148_());
        // Each new client replaces the one m_91087_ returns; the game has one.
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public ClientPacketListener m_91403_() {
        return new ClientPacketListener(serverPlayer.f_8924_);
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, 400, 300);
        }
    }
}

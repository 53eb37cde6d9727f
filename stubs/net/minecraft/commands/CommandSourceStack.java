// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_81375_) {

    /**
     * Never muted here, unlike the game.
     */
    public void m_81352_(Component message) {
        m_81375_.m_213846_(Component.m_237113_("").m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}

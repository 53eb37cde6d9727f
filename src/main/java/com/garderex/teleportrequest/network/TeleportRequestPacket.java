/*
 * Client-to-server request naming a target player, sent by PlayerSelectScreen. On the server the
 * handler queues work that finds the sender and the target. It rejects a missing target, a request
 * to oneself, a sender on cooldown and a sender with a live pending request, in that order. It
 * then stores the request in TeleportRequestManager and messages the sender. The target gets a
 * chat line with clickable accept and deny parts that run /tpaccept and /tpdeny with the sender's
 * name, followed by a TeleportNotifyPacket.
 */
package com.garderex.teleportrequest.network;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class TeleportRequestPacket {

    private final String targetPlayerName;

    public TeleportRequestPacket(String targetPlayerName) {
        this.targetPlayerName = targetPlayerName;
    }

    public static void encode(TeleportRequestPacket msg, FriendlyByteBuf buf) {
        // The name is written as a string; decode reads it back capped at 256 characters.
        buf.m_130070_(msg.targetPlayerName);
    }

    public static TeleportRequestPacket decode(FriendlyByteBuf buf) {
        return new TeleportRequestPacket(buf.m_130136_(256));
    }

    public static void handle(TeleportRequestPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The lookups and map updates run inside enqueueWork, so they happen on the main server
        // thread rather than the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // With no sender player the packet is dropped without any message.
            if (sender == null) return;

            ServerPlayer target = sender.f_8924_.m_6846_().m_11255_(msg.targetPlayerName);
            if (target == null) {
                sender.m_213846_(Component.m_237115_("msg.teleportrequest.player_not_found").m_130940_(ChatFormatting.RED));
                return;
            }

            // A player who names themself gets self_request, and nothing is stored.
            if (target == sender) {
                sender.m_213846_(Component.m_237115_("msg.teleportrequest.self_request").m_130940_(ChatFormatting.RED));
                return;
            }

            // Check cooldown
            if (TeleportRequestManager.isOnCooldown(sender.m_20148_())) {
                // The remaining milliseconds are truncated to whole seconds, so 14999 ms shows as
                // 14 and a final wait under one second shows as 0.
                long secs = TeleportRequestManager.getRemainingCooldown(sender.m_20148_()) / 1000;
                sender.m_213846_(Component.m_237110_("msg.teleportrequest.cooldown", secs).m_130940_(ChatFormatting.RED));
                return;
            }

            // Check pending
            if (TeleportRequestManager.hasPendingRequest(sender.m_20148_())) {
                sender.m_213846_(Component.m_237115_("msg.teleportrequest.pending_request").m_130940_(ChatFormatting.RED));
                return;
            }

            // Add request
            TeleportRequestManager.addRequest(sender.m_20148_(), target.m_20148_());

            // Notify requester
            sender.m_213846_(Component.m_237110_("msg.teleportrequest.request_sent",
                    Component.m_237113_(target.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
            ).m_130940_(ChatFormatting.GOLD));

            // Notify target with clickable buttons
            MutableComponent acceptButton = Component.m_237115_("msg.teleportrequest.accept")
                    .m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD)
                    .m_130938_(style -> style
                            .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpaccept " + sender.m_7755_().getString()))
                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237115_("msg.teleportrequest.accept_hover")))
                    );
            // Like acceptButton, this part runs a command on click with the sender's current name;
            // /tpdeny then looks that name up to find the requester.
            MutableComponent denyButton = Component.m_237115_("msg.teleportrequest.deny")
                    .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD)
                    .m_130938_(style -> style
                            .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpdeny " + sender.m_7755_().getString()))
                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237115_("msg.teleportrequest.deny_hover")))
                    );

            // The target's line is the incoming-request text, then a space, the accept part,
            // another space and the deny part.
            target.m_213846_(Component.m_237110_("msg.teleportrequest.incoming_request",
                    Component.m_237113_(sender.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
            ).m_130940_(ChatFormatting.GOLD)
                    .m_7220_(Component.m_237113_(" "))
                    .m_7220_(acceptButton)
                    .m_7220_(Component.m_237113_(" "))
                    .m_7220_(denyButton));

            // Notify target client
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> target),
                    new TeleportNotifyPacket(sender.m_7755_().getString(), true));
        });
        // The packet is marked handled at once. The queued work runs later, so its early returns
        // do not affect this flag.
        ctx.get().setPacketHandled(true);
    }
}

/*
 * Client-to-server reply carrying a requester's name and an accept or deny flag. Its handler takes
 * the same steps as the /tpaccept and /tpdeny commands. The server finds the requester by name,
 * checks through TeleportRequestManager that a live request runs from that requester to the
 * sender, and removes it before acting on the flag. Accepting teleports the requester, plays a
 * sound for both players and starts the requester's cooldown. Denying only sends messages, and
 * both players hear the outcome either way.
 */
package com.garderex.teleportrequest.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class TeleportResponsePacket {

    private final String requesterName;
    private final boolean accepted;

    public TeleportResponsePacket(String requesterName, boolean accepted) {
        this.requesterName = requesterName;
        this.accepted = accepted;
    }

    public static void encode(TeleportResponsePacket msg, FriendlyByteBuf buf) {
        // The name goes on the wire first, then the flag.
        buf.m_130070_(msg.requesterName);
        buf.writeBoolean(msg.accepted);
    }

    public static TeleportResponsePacket decode(FriendlyByteBuf buf) {
        // The read order must match encode, and the name is capped at 256 characters.
        return new TeleportResponsePacket(buf.m_130136_(256), buf.readBoolean());
    }

    public static void handle(TeleportResponsePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer responder = ctx.get().getSender();
            // With no sender player the reply is ignored.
            if (responder == null) return;

            // An unknown or offline name yields null and the player_offline message.
            ServerPlayer requester = responder.f_8924_.m_6846_().m_11255_(msg.requesterName);
            if (requester == null) {
                responder.m_213846_(Component.m_237115_("msg.teleportrequest.player_offline").m_130940_(ChatFormatting.RED));
                return;
            }

            UUID requesterId = requester.m_20148_();
            UUID responderId = responder.m_20148_();

            // The arguments are requester, then responder: the request must have been sent by the
            // named player to this sender. An entry older than the timeout is cleared here and
            // fails the check.
            if (!TeleportRequestManager.hasRequestBetween(requesterId, responderId)) {
                responder.m_213846_(Component.m_237115_("msg.teleportrequest.no_pending").m_130940_(ChatFormatting.RED));
                return;
            }

            // The request is removed before the branch, so accepting and denying both use it up,
            // and a repeated reply gets no_pending.
            TeleportRequestManager.removeRequest(requesterId);

            if (msg.accepted) {
                // Teleport requester to responder
                requester.m_8999_(responder.m_284548_(), responder.m_20185_(), responder.m_20186_(), responder.m_20189_(),
                        responder.m_146908_(), responder.m_146909_());

                // Play sound at both locations
                responder.m_284548_().m_6263_(null, responder.m_20185_(), responder.m_20186_(), responder.m_20189_(),
                        SoundEvents.f_11857_, SoundSource.PLAYERS, 1.0F, 1.0F);
                requester.m_284548_().m_6263_(null, requester.m_20185_(), requester.m_20186_(), requester.m_20189_(),
                        SoundEvents.f_11857_, SoundSource.PLAYERS, 1.0F, 1.0F);

                // Only the requester goes on cooldown; the responder can still send requests of
                // their own.
                TeleportRequestManager.startCooldown(requesterId);

                requester.m_213846_(Component.m_237110_("msg.teleportrequest.teleported_to",
                        Component.m_237113_(responder.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
                ).m_130940_(ChatFormatting.GREEN));
                responder.m_213846_(Component.m_237110_("msg.teleportrequest.request_accepted",
                        Component.m_237113_(requester.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
                ).m_130940_(ChatFormatting.GREEN));
            } else {
                // A denial teleports no one and starts no cooldown, so the requester may ask again
                // at once.
                requester.m_213846_(Component.m_237110_("msg.teleportrequest.request_denied_you",
                        Component.m_237113_(responder.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
                ).m_130940_(ChatFormatting.RED));
                responder.m_213846_(Component.m_237110_("msg.teleportrequest.request_denied",
                        Component.m_237113_(requester.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
                ).m_130940_(ChatFormatting.RED));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}

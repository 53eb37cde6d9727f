/*
 * Server-to-client notice carrying a requester's name and a request flag. TeleportRequestPacket
 * sends it to the target once a request is stored. The name is written first and then the flag,
 * and they are read back in that order.
 */
package com.garderex.teleportrequest.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class TeleportNotifyPacket {

    private final String requesterName;
    private final boolean isRequest;

    public TeleportNotifyPacket(String requesterName, boolean isRequest) {
        this.requesterName = requesterName;
        this.isRequest = isRequest;
    }

    public static void encode(TeleportNotifyPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.requesterName);
        buf.writeBoolean(msg.isRequest);
    }

    public static TeleportNotifyPacket decode(FriendlyByteBuf buf) {
        // The read order must match encode, name then flag. A name longer than 256 characters
        // fails to decode.
        return new TeleportNotifyPacket(buf.m_130136_(256), buf.readBoolean());
    }

    public static void handle(TeleportNotifyPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
        });
        ctx.get().setPacketHandled(true);
    }
}

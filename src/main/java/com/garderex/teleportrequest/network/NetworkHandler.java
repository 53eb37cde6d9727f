/*
 * Opens the mod's single Forge network channel and registers its three packet types: two sent from
 * client to server and one from server to client. register must run before any packet is sent on
 * INSTANCE, which the other classes use to send.
 */
package com.garderex.teleportrequest.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    /**
     * Each side checks that the other reports exactly this string, so peers with different values
     * are refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("teleportrequest", "main"),
            () -> PROTOCOL_VERSION,
            clientVersion -> PROTOCOL_VERSION.equals(clientVersion),
            serverVersion -> PROTOCOL_VERSION.equals(serverVersion)
    );

    public static void register() {
        // Ids are handed out in call order starting at 0. Reordering these calls changes each
        // packet's id, and both sides must agree on the ids.
        int id = 0;
        INSTANCE.registerMessage(id++, TeleportRequestPacket.class,
                TeleportRequestPacket::encode,
                TeleportRequestPacket::decode,
                TeleportRequestPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));

        INSTANCE.registerMessage(id++, TeleportResponsePacket.class,
                TeleportResponsePacket::encode,
                TeleportResponsePacket::decode,
                TeleportResponsePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));

        INSTANCE.registerMessage(id++, TeleportNotifyPacket.class,
                TeleportNotifyPacket::encode,
                TeleportNotifyPacket::decode,
                TeleportNotifyPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}

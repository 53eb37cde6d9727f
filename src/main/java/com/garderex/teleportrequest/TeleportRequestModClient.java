/*
 * Hooks into Fabric's client startup, and its only step there is calling
 * NetworkHandler.registerClient.
 */
package com.garderex.teleportrequest;

import com.garderex.teleportrequest.network.NetworkHandler;

import net.fabricmc.api.ClientModInitializer;

public class TeleportRequestModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        NetworkHandler.registerClient();
    }
}

/*
 * Runs when Forge constructs the mod: it hands the mod event bus, taken from
 * FMLJavaModLoadingContext.get(), to ModItems.register and then calls NetworkHandler.register.
 */
package com.garderex.teleportrequest;

import com.garderex.teleportrequest.item.ModItems;
import com.garderex.teleportrequest.network.NetworkHandler;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("teleportrequest")
public class TeleportRequestMod {

    public TeleportRequestMod() {
        ModItems.register(FMLJavaModLoadingContext.get().getModEventBus());
        NetworkHandler.register();
    }
}

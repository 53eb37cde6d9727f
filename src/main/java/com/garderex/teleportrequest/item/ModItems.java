/*
 * Declares the mod's two items, both limited to stacks of one, in a deferred item register under
 * the teleportrequest namespace. register attaches that register to the given event bus and adds a
 * listener that places both items in one creative tab. The item instances are built lazily by the
 * supplier lambdas.
 */
package com.garderex.teleportrequest.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "teleportrequest");

    public static final RegistryObject<Item> MASTER_ENDER_PEARL = ITEMS.register("master_ender_pearl",
            () -> new MasterEnderPearlItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> TELEPORT_COMPASS = ITEMS.register("teleport_compass",
            () -> new TeleportCompassItem(new Item.Properties().m_41487_(1)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        eventBus.addListener(ModItems::addCreative);
    }

    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the tab whose key matches CreativeModeTabs.f_256869_ receives the items; the
        // listener adds nothing to any other tab.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(MASTER_ENDER_PEARL);
            event.accept(TELEPORT_COMPASS);
        }
    }
}

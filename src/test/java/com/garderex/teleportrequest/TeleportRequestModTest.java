package com.garderex.teleportrequest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class TeleportRequestModTest extends TestGame {

    @Test
    void startRegistersBothItemsIntoToolsTabOnly() {
        BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(new ResourceLocation("minecraft", "combat"));
        MOD_BUS.post(tools);
        MOD_BUS.post(combat);
        assertEquals(List.of(ForgeRegistries.ITEMS.getValue(new ResourceLocation("teleportrequest", "master_ender_pearl")),
                ForgeRegistries.ITEMS.getValue(new ResourceLocation("teleportrequest", "teleport_compass"))), tools.entries());
        assertEquals(List.of(), combat.entries());
    }
}

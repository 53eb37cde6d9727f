package com.garderex.teleportrequest;

import com.garderex.teleportrequest.command.TeleportCommands;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Forge's and Minecraft's part for the tests: the mod loaded once, and a new server for each test. */
abstract class TestGame {

    static final IEventBus MOD_BUS = new IEventBus();
    static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    static {
        new FMLJavaModLoadingContext(MOD_BUS);
        new TeleportRequestMod();
        IEventBus gameBus = new IEventBus();
        gameBus.register(TeleportCommands.class);
        gameBus.post(new RegisterCommandsEvent(COMMANDS));
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel();
}

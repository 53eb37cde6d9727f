/*
 * Drives the whole mod through the stubs. The static block builds the mod and its commands once,
 * so all tests share them, MOD_BUS and COMMANDS, while JUnit's new instance per test gives each
 * test a fresh server, two levels, player Me at 0 64 0 and Me's client. Helpers act as a chosen
 * player: sending packets, using the compass, reading buttons and running commands.
 */
package com.garderex.teleportrequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garderex.teleportrequest.command.TeleportCommands;
import com.garderex.teleportrequest.item.ModItems;
import com.garderex.teleportrequest.network.NetworkHandler;
import com.garderex.teleportrequest.network.TeleportRequestPacket;
import com.garderex.teleportrequest.network.TeleportResponsePacket;
import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class TeleportRequestModTest {

    static final IEventBus MOD_BUS = new IEventBus();
    static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    static {
        // The mod's constructor reads FMLJavaModLoadingContext.get(), so the context is built
        // first.
        new FMLJavaModLoadingContext(MOD_BUS);
        new TeleportRequestMod();
        IEventBus gameBus = new IEventBus();
        // Posted once on a separate game bus, which puts tpaccept and tpdeny into COMMANDS.
        gameBus.register(TeleportCommands.class);
        gameBus.post(new RegisterCommandsEvent(COMMANDS));
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel();
    final ServerLevel nether = new ServerLevel();
    final ServerPlayer me = new ServerPlayer(server, level, "Me", 0, 64, 0);
    final Minecraft client = new Minecraft(me);

    static List<String> texts(ServerPlayer player) {
        return player.messages.stream().map(m -> m.getString()).toList();
    }

    /**
     * Building the player's client makes it the one Minecraft.m_91087_ returns, before the packet
     * is sent.
     */
    static void send(ServerPlayer player, Object packet) {
        new Minecraft(player);
        NetworkHandler.INSTANCE.sendToServer(packet);
    }

    /**
     * A Level made with true takes the client path, so the screen lands in client.f_91080_.
     */
    void useCompass() {
        ModItems.TELEPORT_COMPASS.get().m_7203_(new Level(true), client.f_91074_, InteractionHand.MAIN_HAND);
    }

    String buttons() {
        return client.f_91080_.widgets.stream().map(b -> b.m_6035_().getString()).toList().toString();
    }

    /**
     * Bob is moved to 100 70 -50, facing 90 and 30, in the nether, so a teleport shows in every
     * coordinate and in the level; his first message is Me's request, so tests read his answers
     * from index 1.
     */
    ServerPlayer askedBob() {
        ServerPlayer bob = new ServerPlayer(server, nether, "Bob", 0, 0, 0);
        bob.m_8999_(nether, 100, 70, -50, 90, 30);
        send(me, new TeleportRequestPacket("Bob"));
        return bob;
    }

    /**
     * The tests expect 1 when an answer is applied and 0 when it is refused.
     */
    int run(ServerPlayer player, String command) {
        return COMMANDS.execute(command, new CommandSourceStack(player));
    }

    @Test
    void startRegistersBothItemsIntoToolsTabOnly() {
        // List order matters below: the pearl must come before the compass, and combat gets
        // nothing.
        BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(new ResourceLocation("minecraft", "combat"));
        MOD_BUS.post(tools);
        MOD_BUS.post(combat);
        assertEquals(List.of(ForgeRegistries.ITEMS.entries.get(new ResourceLocation("teleportrequest", "master_ender_pearl")),
                ForgeRegistries.ITEMS.entries.get(new ResourceLocation("teleportrequest", "teleport_compass"))), tools.entries());
        assertEquals(List.of(), combat.entries());
    }

    // The player list

    @Test
    void compassListsOtherPlayersEightAPage() {
        // Ten others plus Me: the list leaves Me out and shows eight a page, so page one holds P0
        // to P7 with Scroll down at index 8.
        for (int i = 0; i < 10; i++) {
            new ServerPlayer(server, level, "P" + i, i, 64, 0);
        }
        useCompass();
        assertEquals("[P0, P1, P2, P3, P4, P5, P6, P7, Scroll down, Close]", buttons());
        client.f_91080_.widgets.get(8).m_5691_();
        assertEquals("[P8, P9, Scroll up, Close]", buttons());
    }

    @Test
    void pearlOpensScreenOnlyOnClientAndAloneShowsNoPlayers() {
        // level is a ServerLevel, so nothing opens here.
        ModItems.MASTER_ENDER_PEARL.get().m_7203_(level, me, InteractionHand.MAIN_HAND);
        assertNull(client.f_91080_);
        ModItems.MASTER_ENDER_PEARL.get().m_7203_(new Level(true), client.f_91074_, InteractionHand.MAIN_HAND);
        GuiGraphics graphics = new GuiGraphics();
        client.f_91080_.m_88315_(graphics, 0, 0, 0);
        // Me is online yet the count reads 0: only other players count.
        assertEquals(List.of("Teleport to a Player", "No other players online", "0 players online", "Close"), graphics.drawn);
    }

    // The request

    @Test
    void pickingPlayerSendsRequestOnlyOnce() {
        ServerPlayer bob = new ServerPlayer(server, level, "Bob", 5, 64, 5);
        // The second pick, with the first request still pending, is refused to Me and sends Bob
        // nothing; each pick closes the screen.
        for (int i = 0; i < 2; i++) {
            useCompass();
            client.f_91080_.widgets.get(0).m_5691_();
            assertNull(client.f_91080_);
        }
        assertEquals(List.of("Request sent to Bob.", "You already have a pending request."), texts(me));
        assertEquals(List.of("Me wants to teleport to you. [Accept] [Deny]"), texts(bob));
        MutableComponent request = (MutableComponent) bob.messages.get(0);
        // Siblings 1 and 3 run their commands with a leading slash, which the example strips
        // before execute.
        assertEquals("/tpaccept Me", ((MutableComponent) request.m_7360_().get(1)).m_7383_().m_7047_().m_130623_());
        assertEquals("/tpdeny Me", ((MutableComponent) request.m_7360_().get(3)).m_7383_().m_7047_().m_130623_());
    }

    @Test
    void requestToSelfOrUnknownPlayerIsRefused() {
        send(me, new TeleportRequestPacket("Me"));
        send(me, new TeleportRequestPacket("Nobody"));
        assertEquals(List.of("You cannot teleport to yourself.", "Player not found."), texts(me));
    }

    // The answers

    @Test
    void tpacceptTeleportsWithSoundsAndStartsCooldown() {
        ServerPlayer bob = askedBob();
        assertEquals(1, run(bob, "tpaccept Me"));
        // Me takes Bob's position, both rotations and level from askedBob.
        assertEquals(List.of(100.0, 70.0, -50.0, 90f, 30f, nether),
                List.of(me.m_20185_(), me.m_20186_(), me.m_20189_(), me.m_146908_(), me.m_146909_(), me.m_284548_()));
        String sound = "minecraft:entity.ender_pearl.throw at 100.0 70.0 -50.0";
        // Both throw sounds are recorded at the destination in the nether.
        assertEquals(List.of(sound, sound), nether.sounds);
        assertEquals("You accepted Me's request.", texts(bob).get(1));
        assertEquals(0, run(bob, "tpaccept Me"));
        assertEquals("No pending request from that player.", texts(bob).get(2));
        send(me, new TeleportRequestPacket("Bob"));
        assertEquals("Teleported to Bob.", texts(me).get(1));
        // Me's index 1 is the teleport notice and index 2 refuses the new request; the pattern
        // accepts either 59 or 60 seconds.
        assertTrue(texts(me).get(2).matches("Wait (59|60) seconds to ask again."));
    }

    @Test
    void tpdenyTellsBothAndMovesNobody() {
        ServerPlayer bob = askedBob();
        assertEquals(1, run(bob, "tpdeny Me"));
        // A second deny finds nothing pending and returns 0, as does Nobody.
        assertEquals(0, run(bob, "tpdeny Me"));
        assertEquals(0, run(bob, "tpdeny Nobody"));
        assertEquals(List.of("Request sent to Bob.", "Bob denied your request."), texts(me));
        assertEquals(List.of("You denied Me's request.", "No pending request from that player.", "Player not found."),
                texts(bob).subList(1, 4));
        assertEquals(List.of(0.0, level), List.of(me.m_20185_(), me.m_284548_()));
    }

    @Test
    void responsePacketAcceptsDeniesAndNeedsRequesterOnline() {
        ServerPlayer bob = askedBob();
        // A false response acts as tpdeny, and Me can ask again at once, so a deny starts no wait.
        send(bob, new TeleportResponsePacket("Me", false));
        send(me, new TeleportRequestPacket("Bob"));
        send(bob, new TeleportResponsePacket("Me", true));
        // An unknown name here gives That player is offline., where tpdeny gives Player not found.
        send(bob, new TeleportResponsePacket("Gone", true));
        assertEquals(List.of("Request sent to Bob.", "Bob denied your request.", "Request sent to Bob.", "Teleported to Bob."),
                texts(me));
        assertEquals(List.of(100.0, nether), List.of(me.m_20185_(), me.m_284548_()));
        assertEquals("That player is offline.", texts(bob).get(4));
    }
}

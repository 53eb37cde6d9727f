import com.garderex.teleportrequest.TeleportRequestMod;
import com.garderex.teleportrequest.command.TeleportCommands;
import com.garderex.teleportrequest.item.ModItems;
import com.garderex.teleportrequest.network.NetworkHandler;
import com.garderex.teleportrequest.network.TeleportRequestPacket;
import com.garderex.teleportrequest.network.TeleportResponsePacket;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.MutableComponent;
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

/** Does Forge's and Minecraft's part to start the mod, with three players on one server. */
public class TeleportRequestExample {

    /**
     * Walks one request through each answer path: accepted by command, denied, answered with none
     * pending or to an unknown name, and accepted by packet.
     */
    public static void main(String[] args) {
        // Forge: the mod's bus and the game's bus, the mod, its commands and the creative tab
        IEventBus modBus = new IEventBus();
        IEventBus gameBus = new IEventBus();
        // Must exist before the mod is built, because its constructor reads the mod bus through
        // FMLJavaModLoadingContext.get().
        new FMLJavaModLoadingContext(modBus);
        new TeleportRequestMod();
        // Registered before the event is posted, so TeleportCommands adds tpaccept and tpdeny to
        // this dispatcher.
        gameBus.register(TeleportCommands.class);
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        gameBus.post(new RegisterCommandsEvent(commands));
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        modBus.post(tab);
        ForgeRegistries.ITEMS.entries.forEach((name, item) -> {
            if (tab.entries().contains(item)) {
                System.out.println("Tools & Utilities tab: " + name);
            }
        });

        // Minecraft: three players on one server, and a client for the first
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel();
        ServerPlayer alice = new ServerPlayer(server, level, "Alice", 0, 64, 0);
        ServerPlayer bob = new ServerPlayer(server, level, "Bob", 120, 70, -45);
        ServerPlayer carol = new ServerPlayer(server, level, "Carol", -300, 80, 210);
        // Each new Minecraft becomes the current client, which is why Carol's and Bob's are made
        // before their packets below.
        Minecraft client = new Minecraft(alice);

        // Alice uses the Teleport Compass, reads the list and picks Bob
        ModItems.TELEPORT_COMPASS.get().m_7203_(new Level(true), client.f_91074_, InteractionHand.MAIN_HAND);
        GuiGraphics graphics = new GuiGraphics();
        client.f_91080_.m_88315_(graphics, 0, 0, 0);
        System.out.println("Alice's screen: " + graphics.drawn);
        // Widget 0 is the first other player listed, here Bob, and pressing it sends the request.
        client.f_91080_.widgets.get(0).m_5691_();
        MutableComponent request = (MutableComponent) bob.messages.get(0);
        show(alice, bob);

        // Bob runs the command of the [Accept] in his message
        String accept = ((MutableComponent) request.m_7360_().get(1)).m_7383_().m_7047_().m_130623_();
        // Sibling 1 of the request is [Accept], so this holds "/tpaccept Alice".
        System.out.println("Alice at " + where(alice) + "; Bob runs " + accept);
        CommandSourceStack byBob = new CommandSourceStack(bob);
        // The dispatcher takes the command without its leading slash.
        commands.execute(accept.substring(1), byBob);
        System.out.println("Alice at " + where(alice) + "; sounds: " + level.sounds);
        show(alice, bob);

        // Carol asks Bob too and Bob denies; then answers with no request pending, and to an unknown player
        new Minecraft(carol);
        NetworkHandler.INSTANCE.sendToServer(new TeleportRequestPacket("Bob"));
        commands.execute("tpdeny Carol", byBob);
        commands.execute("tpaccept Carol", byBob);
        // No player is named Nobody, so Bob reads "Player not found."
        commands.execute("tpdeny Nobody", byBob);
        show(carol, bob);

        // Carol asks again, and Bob accepts with a TeleportResponsePacket from his client
        NetworkHandler.INSTANCE.sendToServer(new TeleportRequestPacket("Bob"));
        new Minecraft(bob);
        NetworkHandler.INSTANCE.sendToServer(new TeleportResponsePacket("Carol", true));
        show(carol, bob);
        // Carol now stands where Bob does, at 120 70 -45.
        System.out.println("Carol at " + where(carol));
    }

    private static String where(ServerPlayer player) {
        return player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_();
    }

    /**
     * Prints and then clears each player's messages, so every call shows only what arrived since
     * the last one.
     */
    private static void show(ServerPlayer... players) {
        for (ServerPlayer player : players) {
            player.messages.forEach(m -> System.out.println(player.m_7755_().getString() + " reads: " + m.getString()));
            player.messages.clear();
        }
    }
}

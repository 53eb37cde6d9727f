import com.garderex.teleportrequest.TeleportRequestMod;
import com.garderex.teleportrequest.command.TeleportCommands;
import com.garderex.teleportrequest.item.ModItems;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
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

    public static void main(String[] args) {
        // Forge: the mod's bus and the game's bus, the mod, its commands and the creative tab
        IEventBus modBus = new IEventBus();
        IEventBus gameBus = new IEventBus();
        new FMLJavaModLoadingContext(modBus);
        new TeleportRequestMod();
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
        Minecraft client = new Minecraft(alice);

        // Alice uses the Teleport Compass, reads the list and picks Bob
        ModItems.TELEPORT_COMPASS.get().m_7203_(new Level(true), client.f_91074_, InteractionHand.MAIN_HAND);
        GuiGraphics graphics = new GuiGraphics();
        client.f_91080_.m_88315_(graphics, 0, 0, 0);
        System.out.println("Alice's screen: " + graphics.drawn);
        client.f_91080_.widgets.get(0).m_5691_();
        show(alice, bob);
    }

    private static void show(ServerPlayer... players) {
        for (ServerPlayer player : players) {
            player.messages.forEach(m -> System.out.println(player.m_7755_().getString() + " reads: " + m.getString()));
            player.messages.clear();
        }
    }
}

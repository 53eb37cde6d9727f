/*
 * Registers the /tpaccept and /tpdeny chat commands, which let a player answer a stored teleport
 * request by naming the player who sent it. Each command looks that player up among those online
 * and asks TeleportRequestManager whether a live request runs from that player to the caller. If
 * so, the command clears the request before acting on it. Accepting teleports the requester, plays
 * a sound for both players, starts the requester's cooldown and messages both of them. Denying
 * only messages both. TeleportRequestPacket sends the target clickable chat parts that run these
 * same commands with the requester's name.
 */
package com.garderex.teleportrequest.command;

import com.garderex.teleportrequest.network.TeleportRequestManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TeleportCommands {

    /**
     * Both commands are built on the dispatcher carried by the registration event. The one
     * argument is parsed with StringArgumentType.word(), so it stops at the first space.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // /tpaccept <player>
        dispatcher.register(Commands.m_82127_("tpaccept")
                .then(Commands.m_82129_("player", StringArgumentType.word())
                        .executes(ctx -> {
                            // The caller is the responder and the argument names the requester,
                            // the reverse of the direction in which the request was sent.
                            ServerPlayer responder = ctx.getSource().m_81375_();
                            String requesterName = StringArgumentType.getString(ctx, "player");
                            // A name with no online match yields null, which the next check
                            // reports as player_not_found.
                            ServerPlayer requester = responder.f_8924_.m_6846_().m_11255_(requesterName);

                            if (requester == null) {
                                ctx.getSource().m_81352_(Component.m_237115_("msg.teleportrequest.player_not_found"));
                                return 0;
                            }

                            // The check is directional: it passes only if the requester's stored
                            // target is this responder. It also drops an entry older than the
                            // manager's 60-second timeout, so a request made 61 seconds ago fails
                            // with no_pending.
                            if (!TeleportRequestManager.hasRequestBetween(requester.m_20148_(), responder.m_20148_())) {
                                ctx.getSource().m_81352_(Component.m_237115_("msg.teleportrequest.no_pending"));
                                return 0;
                            }

                            // The request is removed before the teleport, so a second /tpaccept
                            // for it finds nothing and fails. One request can teleport at most
                            // once.
                            TeleportRequestManager.removeRequest(requester.m_20148_());

                            requester.m_8999_(responder.m_284548_(), responder.m_20185_(), responder.m_20186_(), responder.m_20189_(),
                                    responder.m_146908_(), responder.m_146909_());

                            responder.m_284548_().m_6263_(null, responder.m_20185_(), responder.m_20186_(), responder.m_20189_(),
                                    SoundEvents.f_11857_, SoundSource.PLAYERS, 1.0F, 1.0F);
                            requester.m_284548_().m_6263_(null, requester.m_20185_(), requester.m_20186_(), requester.m_20189_(),
                                    SoundEvents.f_11857_, SoundSource.PLAYERS, 1.0F, 1.0F);

                            // The cooldown belongs to the requester and starts only when a request
                            // is accepted. A denial leaves the requester free to ask again at
                            // once.
                            TeleportRequestManager.startCooldown(requester.m_20148_());

                            // Each message is a translation key with the other player's name as a
                            // yellow argument, inside a line coloured green here and red for
                            // denials.
                            requester.m_213846_(Component.m_237110_("msg.teleportrequest.teleported_to",
                                    Component.m_237113_(responder.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
                            ).m_130940_(ChatFormatting.GREEN));
                            responder.m_213846_(Component.m_237110_("msg.teleportrequest.request_accepted",
                                    Component.m_237113_(requester.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
                            ).m_130940_(ChatFormatting.GREEN));

                            return 1;
                        })));

        // /tpdeny <player>
        dispatcher.register(Commands.m_82127_("tpdeny")
                .then(Commands.m_82129_("player", StringArgumentType.word())
                        .executes(ctx -> {
                            // /tpdeny takes the same steps as /tpaccept up to removing the
                            // request. After that it only sends messages: no teleport and no
                            // cooldown.
                            ServerPlayer responder = ctx.getSource().m_81375_();
                            String requesterName = StringArgumentType.getString(ctx, "player");
                            ServerPlayer requester = responder.f_8924_.m_6846_().m_11255_(requesterName);

                            if (requester == null) {
                                ctx.getSource().m_81352_(Component.m_237115_("msg.teleportrequest.player_not_found"));
                                return 0;
                            }

                            if (!TeleportRequestManager.hasRequestBetween(requester.m_20148_(), responder.m_20148_())) {
                                ctx.getSource().m_81352_(Component.m_237115_("msg.teleportrequest.no_pending"));
                                return 0;
                            }

                            // Clearing the request lets the requester send a new one straight
                            // away, because TeleportRequestPacket refuses a new request while one
                            // is still pending.
                            TeleportRequestManager.removeRequest(requester.m_20148_());

                            requester.m_213846_(Component.m_237110_("msg.teleportrequest.request_denied_you",
                                    Component.m_237113_(responder.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
                            ).m_130940_(ChatFormatting.RED));
                            responder.m_213846_(Component.m_237110_("msg.teleportrequest.request_denied",
                                    Component.m_237113_(requester.m_7755_().getString()).m_130940_(ChatFormatting.YELLOW)
                            ).m_130940_(ChatFormatting.RED));

                            return 1;
                        })));
    }
}

/*
 * Client-side screen that lists the other players in the tab list as buttons, eight per page.
 * Clicking a name sends a TeleportRequestPacket for that player to the server and then makes the
 * same call as the Close button. m_7856_ refills the name list, and each paging click rebuilds the
 * whole widget set from scrollOffset. Rendering draws the title, a player count and, when the list
 * is empty, a notice before the widgets.
 */
package com.garderex.teleportrequest.gui;

import com.garderex.teleportrequest.network.NetworkHandler;
import com.garderex.teleportrequest.network.TeleportRequestPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PlayerSelectScreen extends Screen {

    /**
     * Names of the other players in tab-list order. Paging works on indices into this list.
     */
    private final List<String> playerNames = new ArrayList<>();
    /**
     * Index of the first name shown. It stays a multiple of ENTRIES_PER_PAGE, because paging moves
     * it by whole pages and floors it at 0.
     */
    private int scrollOffset = 0;
    private static final int ENTRIES_PER_PAGE = 8;
    private static final int BUTTON_HEIGHT = 22;
    private static final int BUTTON_WIDTH = 200;

    public PlayerSelectScreen() {
        super(Component.m_237115_("gui.teleportrequest.title"));
    }

    public static void open() {
        Minecraft.m_91087_().m_91152_(new PlayerSelectScreen());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The list is cleared first so that a repeated call does not append duplicate names.
        playerNames.clear();

        Minecraft mc = Minecraft.m_91087_();
        // With no local player or no connection, nothing is listed and no buttons are added at
        // all, not even Close.
        if (mc.f_91074_ != null && mc.m_91403_() != null) {
            String localName = mc.f_91074_.m_7755_().getString();
            for (PlayerInfo info : mc.m_91403_().m_105142_()) {
                String name = info.m_105312_().getName();
                // The local player is skipped by comparing names. The server separately refuses a
                // request a player sends to themself.
                if (!name.equals(localName)) {
                    playerNames.add(name);
                }
            }
            rebuildButtons();
        }
    }

    private void rebuildButtons() {
        m_169413_();

        // startX centres the 200-wide column; for a width of 400 it is (400 - 200) / 2 = 100.
        int startX = (f_96543_ - BUTTON_WIDTH) / 2;
        int startY = 50;

        // end is exclusive and capped at the list size. With 19 names and scrollOffset 16, end is
        // min(24, 19) = 19, so the last page shows three buttons.
        int end = Math.min(scrollOffset + ENTRIES_PER_PAGE, playerNames.size());
        for (int i = scrollOffset; i < end; i++) {
            String name = playerNames.get(i);
            // Rows are 26 apart (22 high plus a gap of 4), so the eighth row of a page starts at
            // 50 + 7 * 26 = 232.
            int y = startY + (i - scrollOffset) * (BUTTON_HEIGHT + 4);
            // The lambda captures this row's name, so each button requests the player it shows.
            m_142416_(Button.m_253074_(Component.m_237113_(name), btn -> {
                NetworkHandler.INSTANCE.sendToServer(new TeleportRequestPacket(name));
                m_7379_();
            }).m_252987_(startX, y, BUTTON_WIDTH, BUTTON_HEIGHT).m_253136_());
        }

        // Scroll up
        if (scrollOffset > 0) {
            // The paging buttons always sit below a full page of rows, at 50 + 8 * 26 + 5 = 263,
            // however many rows the current page holds. Up moves back one page, floored at 0.
            m_142416_(Button.m_253074_(Component.m_237115_("gui.teleportrequest.scroll_up"), btn -> {
                scrollOffset = Math.max(0, scrollOffset - ENTRIES_PER_PAGE);
                rebuildButtons();
            }).m_252987_(startX, startY + ENTRIES_PER_PAGE * (BUTTON_HEIGHT + 4) + 5, 95, 20).m_253136_());
        }

        // Scroll down
        if (end < playerNames.size()) {
            // Down is offered only while names remain past end, so scrollOffset never moves past
            // the last page.
            m_142416_(Button.m_253074_(Component.m_237115_("gui.teleportrequest.scroll_down"), btn -> {
                scrollOffset += ENTRIES_PER_PAGE;
                rebuildButtons();
            }).m_252987_(startX + 105, startY + ENTRIES_PER_PAGE * (BUTTON_HEIGHT + 4) + 5, 95, 20).m_253136_());
        }

        // Close button
        m_142416_(Button.m_253074_(Component.m_237115_("gui.teleportrequest.close"), btn -> {
            m_7379_();
        }).m_252987_(startX, f_96544_ - 30, BUTTON_WIDTH, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, f_96543_ / 2, 20, 0xFFFFFF);

        if (playerNames.isEmpty()) {
            graphics.m_280653_(this.f_96547_, Component.m_237115_("gui.teleportrequest.no_players"), f_96543_ / 2, f_96544_ / 2, 0xFF5555);
        }

        // The count covers every listed name, not just the names on the current page.
        graphics.m_280653_(this.f_96547_, Component.m_237110_("gui.teleportrequest.player_count", playerNames.size()), f_96543_ / 2, 35, 0xAAAAAA);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}

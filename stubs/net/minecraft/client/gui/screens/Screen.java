// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {

    public final List<Button> widgets = new ArrayList<>();
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    protected int f_96543_;
    protected int f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected void m_169413_() {
        widgets.clear();
    }

    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : widgets) {
            // Draws only each button's label; the game renders every widget itself.
            graphics.m_280653_(f_96547_, button.m_6035_(), button.x + button.width / 2, button.y + 6, 0xFFFFFF);
        }
    }

    /**
     * Empty here; the game draws a background.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    public boolean m_7043_() {
        return true;
    }
}

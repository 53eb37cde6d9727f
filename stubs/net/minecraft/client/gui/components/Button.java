// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {

    private final Component message;
    private final OnPress onPress;
    public int x, y, width, height;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    public Component m_6035_() {
        return message;
    }

    public void m_5691_() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button m_253136_) {

        /**
         * Bounds go straight onto the button; the game's builder applies them when built.
         */
        public Builder m_252987_(int x, int y, int width, int height) {
            m_253136_.x = x;
            m_253136_.y = y;
            m_253136_.width = width;
            m_253136_.height = height;
            return this;
        }
    }
}

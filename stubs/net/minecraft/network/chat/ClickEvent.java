// Stand-in for Minecraft's ClickEvent.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String m_130623_) {

    public enum Action {
        RUN_COMMAND
    }
}

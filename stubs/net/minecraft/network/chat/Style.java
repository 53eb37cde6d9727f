// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public record Style(ClickEvent m_7047_, HoverEvent hoverEvent) {

    public Style m_131142_(ClickEvent event) {
        return new Style(event, hoverEvent);
    }

    public Style m_131144_(HoverEvent event) {
        return new Style(m_7047_, event);
    }
}

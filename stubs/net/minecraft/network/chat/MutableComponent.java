// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {

    /**
     * Reads only this mod's English file; the game uses the chosen language.
     */
    private static final Map<?, ?> LANG = new Gson().fromJson(new InputStreamReader(MutableComponent.class
            .getResourceAsStream("/assets/teleportrequest/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = new Style(null, null);

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /**
     * Formatting is ignored here and by m_130944_; the game applies it.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public List<Component> m_7360_() {
        return siblings;
    }

    public Style m_7383_() {
        return style;
    }

    @Override
    public String getString() {
        String shown = args == null || LANG.get(text) == null ? text : String.format((String) LANG.get(text),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        for (Component sibling : siblings) {
            shown += sibling.getString();
        }
        return shown;
    }
}

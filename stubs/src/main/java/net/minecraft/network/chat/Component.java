// Stand-in for Minecraft's Component: literal or translated text, with appended parts and a style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import standin.Lang;

public class Component {
    private final String text;
    private final boolean translate;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private Component(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component m_237119_() {
        return m_237113_("");
    }

    public Component m_130946_(String more) {
        siblings.add(m_237113_(more));
        return this;
    }

    public Component m_130940_(ChatFormatting format) {
        // Only the format's colour is kept; Minecraft also applies bold, italic and the other
        // non-colour formats.
        style = style.m_178520_(format.color());
        return this;
    }

    public Component m_130938_(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    /** The text as shown, translated through the lang files. */
    public String getString() {
        StringBuilder out = new StringBuilder(translate ? Lang.translate(text) : text);
        for (Component c : siblings) out.append(c.getString());
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}

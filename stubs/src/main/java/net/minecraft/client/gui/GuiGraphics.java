// Stand-in for Minecraft's GuiGraphics: records the texts and fills a screen draws, one line each.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();

    public GuiGraphics() {
    }

    /** Draws the text centred on x, top at y: "text <x> <y> <RRGGBB> <text>". */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280137_(font, text.getString(), x, y, color);
    }

    /** Draws the text centred on x, top at y: "text <x> <y> <RRGGBB> <text>". */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        drawn.add("text " + x + " " + y + " " + String.format("%06X", color & 0xFFFFFF) + " " + text);
    }

    /** Fills the rectangle from x1 y1 to x2 y2 (exclusive): "fill <x1> <y1> <x2> <y2> <AARRGGBB>". */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + String.format("%08X", color));
    }

    /** Stand-in: what was drawn, in order. */
    public List<String> drawn() {
        return Collections.unmodifiableList(drawn);
    }
}

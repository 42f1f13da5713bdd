// Stand-in for Minecraft's Screen: a full-window GUI with a title and clickable widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    /** Title. */
    protected final Component f_96539_;
    /** Width and height, in GUI pixels. */
    protected int f_96543_;
    protected int f_96544_;
    /** The font texts are drawn with. */
    protected final Font f_96547_ = new Font();

    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Adds the widgets; called each time the screen opens. */
    protected void m_7856_() {
    }

    /** Adds a widget, which is then drawn and clicked with the screen. */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** Draws the screen. The widgets are listed from the screen itself, so drawing them records nothing. */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /** Draws the background behind the screen; nothing to record here. */
    public void m_280273_(GuiGraphics graphics) {
    }

    /** A click: the first widget containing the point gets it. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.contains(mouseX, mouseY)) {
                widget.click(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    /** Closes the screen. */
    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    /** Whether the game pauses while this screen is open. */
    public boolean m_7043_() {
        return true;
    }

    /** Stand-in: opens at that size, with the widgets made anew. */
    public void open(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    /** Stand-in: the title. */
    public Component title() {
        return f_96539_;
    }

    /** Stand-in: the widgets, in the order added. */
    public List<AbstractWidget> widgets() {
        return Collections.unmodifiableList(widgets);
    }
}

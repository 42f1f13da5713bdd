// Stand-in for Minecraft's AbstractWidget: the common base of buttons and sliders on a screen.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    final int x;
    final int y;
    final int width;
    final int height;
    private Component message;

    AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** Sets the label. */
    public void m_93666_(Component message) {
        this.message = message;
    }

    /** Stand-in: whether the point is on the widget. */
    public boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** Stand-in: a click at that point on the widget. */
    public abstract void click(double mouseX, double mouseY);

    /** Stand-in: "<kind> <x> <y> <width> <height> <label>". */
    public String describe() {
        return kind() + " " + x + " " + y + " " + width + " " + height + " " + message.getString();
    }

    abstract String kind();
}

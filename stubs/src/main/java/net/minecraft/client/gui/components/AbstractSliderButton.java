// Stand-in for Minecraft's AbstractSliderButton: a slider holding a value from 0 to 1.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    /** The value, 0 to 1. */
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    /** Rebuilds the label from the value. */
    protected abstract void m_5695_();

    /** Called when a click changes the value. */
    protected abstract void m_5697_();

    /**
     * The value becomes the click's place along the width (left edge 0, right edge 1); a change is
     * applied, then the label is rebuilt.
     */
    @Override
    public void click(double mouseX, double mouseY) {
        double value = Math.min(Math.max((mouseX - x) / width, 0.0), 1.0);
        if (value != f_93577_) {
            f_93577_ = value;
            m_5697_();
        }
        m_5695_();
    }

    @Override
    String kind() {
        return "slider";
    }
}

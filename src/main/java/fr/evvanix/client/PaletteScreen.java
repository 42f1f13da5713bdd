/*
 * A colour picker that edits a colour as hue, saturation and brightness with three sliders. A
 * preview bar shows the current colour and its hex code, and a grid holds one swatch for each
 * LumiColor value. Clicking a swatch loads its colour and moves the sliders to match. Done sends
 * the RGB value and whether the main hand is used to the server as a SetPaletteColorPacket, then
 * closes the screen. The panel is 253 pixels wide, which is exactly 23 swatch columns of 11 pixels
 * each.
 */
package fr.evvanix.client;

import fr.evvanix.network.LumiNetwork;
import fr.evvanix.network.SetPaletteColorPacket;
import fr.evvanix.util.LumiColor;

import java.awt.Color;
import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;

public class PaletteScreen extends Screen {

    private static final int SWATCH = 11;
    private static final int SWATCH_COLS = 23;

    private final InteractionHand hand;
    /**
     * The three components are the single source of the colour. Each stays in the 0 to 1 range
     * that the sliders write into them.
     */
    private float hue;
    private float saturation;
    private float brightness;

    private Slider hueSlider;
    private Slider satSlider;
    private Slider briSlider;

    public PaletteScreen(InteractionHand hand, int color) {
        super(Component.m_237115_("screen.evvanix.palette"));
        this.hand = hand;
        setFromRgb(color);
    }

    private void setFromRgb(int rgb) {
        // The packed 0xRRGGBB value is split into bytes, and any bits above the red byte are
        // ignored.
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
        this.hue = hsb[0];
        this.saturation = hsb[1];
        this.brightness = hsb[2];
    }

    private int currentRgb() {
        // The alpha byte set by HSBtoRGB is masked off, so the packet and hex label get plain
        // 0xRRGGBB.
        return Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF;
    }

    private int left() {
        return (this.f_96543_ - 253) / 2;
    }

    private int top() {
        // The panel is centred vertically but never starts less than 20 pixels from the top.
        return Math.max(20, this.f_96544_ / 2 - 100);
    }

    @Override
    protected void m_7856_() {
        int x = left();
        int w = 253;
        int y = top() + 40;
        // The sliders sit at top + 40, + 64 and + 88. Each is 20 tall, so they end at top + 108,
        // just above the swatches.
        this.hueSlider = m_142416_(new Slider(x, y, w,
                "screen.evvanix.hue", hue, v -> hue = (float) v));
        this.satSlider = m_142416_(new Slider(x, y + 24, w,
                "screen.evvanix.saturation", saturation, v -> saturation = (float) v));
        this.briSlider = m_142416_(new Slider(x, y + 48, w,
                "screen.evvanix.brightness", brightness, v -> brightness = (float) v));

        // The button sits 45 below the swatch top. That leaves room for three swatch rows of 11
        // pixels, 33 in total, plus a 12-pixel gap.
        m_142416_(Button.m_253074_(Component.m_237115_("screen.evvanix.done"),
                        b -> confirm())
                .m_252987_(this.f_96543_ / 2 - 50, swatchTop() + 33 + 12, 100, 20)
                .m_253136_());
    }

    private int swatchTop() {
        // This is the grid's top edge, shared by the drawing and the click test so they stay
        // aligned.
        return top() + 40 + 72;
    }

    private void confirm() {
        LumiNetwork.CHANNEL.sendToServer(
                new SetPaletteColorPacket(currentRgb(), hand == InteractionHand.MAIN_HAND));
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int x = left();
        int w = 253;
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, top(), 0xFFFFFF);

        // A black rectangle one pixel larger on each side frames the preview bar.
        graphics.m_280509_(x - 1, top() + 13, x + w + 1, top() + 35, 0xFF000000);
        graphics.m_280509_(x, top() + 14, x + w, top() + 34, 0xFF000000 | currentRgb());
        graphics.m_280137_(this.f_96547_, String.format("#%06X", currentRgb()),
                this.f_96543_ / 2, top() + 20, brightness > 0.6f && saturation < 0.5f ? 0x202020 : 0xFFFFFF);

        LumiColor[] colors = LumiColor.values();
        int sy = swatchTop();
        for (int i = 0; i < colors.length; i++) {
            int cx = x + (i % SWATCH_COLS) * SWATCH;
            int cy = sy + (i / SWATCH_COLS) * SWATCH;
            // Each swatch is drawn one pixel smaller than its cell, which leaves a 1-pixel gap
            // between cells.
            graphics.m_280509_(cx, cy, cx + SWATCH - 1, cy + SWATCH - 1, 0xFF000000 | colors[i].getRgb());
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int x = left();
        int sy = swatchTop();
        LumiColor[] colors = LumiColor.values();
        // The lower bounds keep the divisions below non-negative.
        if (mouseX >= x && mouseY >= sy) {
            int col = (int) ((mouseX - x) / SWATCH);
            int row = (int) ((mouseY - sy) / SWATCH);
            // For example, a click at (x + 25, sy + 12) gives column 2, row 1 and index 25.
            int index = row * SWATCH_COLS + col;
            // The column check stops clicks right of the grid from wrapping into the next row. The
            // length check rejects empty cells in the last row.
            if (col < SWATCH_COLS && row >= 0 && index >= 0 && index < colors.length) {
                setFromRgb(colors[index].getRgb());
                // The sliders are set directly because set does not call their callbacks;
                // setFromRgb has already updated the fields.
                hueSlider.set(hue);
                satSlider.set(saturation);
                briSlider.set(brightness);
                return true;
            }
        }
        // Clicks outside the grid pass on to the sliders and the button.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * A slider over 0 to 1 that labels itself with a translated key and a whole percentage. It
     * reports moves through a callback.
     */
    private static class Slider extends AbstractSliderButton {
        private final String key;
        private final DoubleConsumer onChange;

        Slider(int x, int y, int width, String key, double value, DoubleConsumer onChange) {
            super(x, y, width, 20, Component.m_237119_(), value);
            this.key = key;
            this.onChange = onChange;
            // The label is built at creation, so it shows the value before the first drag.
            m_5695_();
        }

        void set(double v) {
            // Values outside 0 to 1 are clamped before the label is refreshed.
            this.f_93577_ = Mth.m_14008_(v, 0.0, 1.0);
            m_5695_();
        }

        @Override
        protected void m_5695_() {
            // A value of 0.256 rounds to "26%".
            m_93666_(Component.m_237115_(key).m_130946_(": " + Math.round(f_93577_ * 100) + "%"));
        }

        @Override
        protected void m_5697_() {
            // User moves reach the screen's fields only through this callback.
            onChange.accept(this.f_93577_);
        }
    }
}

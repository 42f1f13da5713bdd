// Stand-in for Minecraft's Font: the font screens draw text with; it holds nothing here.
package net.minecraft.client.gui;

public class Font {
    public Font() {
    }
}

// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY(0xAAAAAA), BLUE(0x5555FF);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int color() {
        return color;
    }
}

// Stand-in for Minecraft's MapColor: a block's colour on maps, with plain values.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor GRASS = new MapColor(0x5FA02F);
    public static final MapColor DIRT = new MapColor(0x8A5A3A);
    public static final MapColor STONE = new MapColor(0x707070);
    public static final MapColor SAND = new MapColor(0xDBCFA0);
    public static final MapColor WATER = new MapColor(0x4060FF);
    public static final MapColor PLANT = new MapColor(0x2F7F1F);
    public static final MapColor f_283808_ = NONE;
    public static final MapColor f_283811_ = new MapColor(0xB0A080);
    public static final MapColor f_283895_ = new MapColor(0x9C6B30);
    public static final MapColor f_283913_ = new MapColor(0xA03030);
    public static final MapColor f_283915_ = PLANT;
    public static final MapColor f_283919_ = new MapColor(0xA05030);
    public static final MapColor f_283930_ = new MapColor(0xE0D0B0);
    public static final MapColor f_283942_ = new MapColor(0x909090);
    public static final MapColor f_283947_ = STONE;

    /**
     * Only a colour is kept; Minecraft's MapColor also carries an id for map data.
     */
    public final int f_283871_;

    public MapColor(int col) {
        this.f_283871_ = col;
    }
}

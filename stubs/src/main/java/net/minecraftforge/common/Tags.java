// Stand-in for Forge's Tags: the dyes item tag, over the sixteen vanilla dyes.
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;

public final class Tags {
    private Tags() {
    }

    public static final class Items {
        /**
         * Members are fixed here; Forge loads this tag's contents from data.
         */
        public static final TagKey<net.minecraft.world.item.Item> DYES = TagKey.of("forge:dyes",
                "minecraft:white_dye", "minecraft:orange_dye", "minecraft:magenta_dye", "minecraft:light_blue_dye",
                "minecraft:yellow_dye", "minecraft:lime_dye", "minecraft:pink_dye", "minecraft:gray_dye",
                "minecraft:light_gray_dye", "minecraft:cyan_dye", "minecraft:purple_dye", "minecraft:blue_dye",
                "minecraft:brown_dye", "minecraft:green_dye", "minecraft:red_dye", "minecraft:black_dye");

        private Items() {
        }
    }
}

// Stand-in for Forge's RegisterColorHandlersEvent: where the mod registers block and item tints.
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraftforge.eventbus.api.Event;

import standin.Client;

public abstract class RegisterColorHandlersEvent extends Event {

    /** Block tints; a later handler for the same block replaces an earlier one. */
    public static class Block extends RegisterColorHandlersEvent {
        public Block() {
        }

        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            Client.registerBlockColor(color, blocks);
        }
    }

    /** Item tints; a later handler for the same item replaces an earlier one. */
    public static class Item extends RegisterColorHandlersEvent {
        public Item() {
        }

        public void register(ItemColor color, net.minecraft.world.item.Item... items) {
            Client.registerItemColor(color, items);
        }
    }
}

/*
 * Reuses the tint storage and client syncing of TintedBlockEntity, registered under its own
 * TINTED_DECOR block entity type.
 */
package fr.evvanix.blockentity;

import fr.evvanix.registry.ModZen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TintedDecorBlockEntity extends TintedBlockEntity {
    public TintedDecorBlockEntity(BlockPos pos, BlockState state) {
        super(ModZen.TINTED_DECOR.get(), pos, state);
    }
}

// Stand-in for Minecraft's GameEvent: vibration events, recorded nowhere.
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no notification radius, unlike Minecraft's event.
 */
public record GameEvent(String name) {
    public static final GameEvent f_157792_ = new GameEvent("block_change");

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context m_223719_(@Nullable Entity entity, @Nullable BlockState state) {
            return new Context(entity, state);
        }
    }
}

// Stand-in for Minecraft's BlockEntityRendererProvider: makes a block entity renderer.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** Stand-in: makes the renderer. */
    BlockEntityRenderer<T> create(Context context);

    /** What a block entity renderer is made with. */
    class Context {
        private final BlockRenderDispatcher blocks;

        /** Stand-in: made by the host. */
        public Context(BlockRenderDispatcher blocks) {
            this.blocks = blocks;
        }

        /** The block renderer. */
        public BlockRenderDispatcher m_173584_() {
            return blocks;
        }
    }
}

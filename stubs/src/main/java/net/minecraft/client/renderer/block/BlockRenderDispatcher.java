// Stand-in for Minecraft's BlockRenderDispatcher: draws a block state as a model, here printed.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

import standin.Client;

public class BlockRenderDispatcher {
    public BlockRenderDispatcher() {
    }

    /**
     * Draws the state's block in the unit cube of the current pose. Prints where the cube's bottom
     * centre (0.5, 0, 0.5) lands, the pose's scale and rotation, and the light. The mod passes
     * null for the render type, so its type is left open.
     */
    public void renderSingleBlock(BlockState state, PoseStack pose, MultiBufferSource buffers,
                                  int light, int overlay, ModelData data, Object renderType) {
        buffers.buffer(null).draw("draw block " + state + " " + Client.describePose(pose, 0.5f, 0, 0.5f)
                + " light " + light);
    }
}

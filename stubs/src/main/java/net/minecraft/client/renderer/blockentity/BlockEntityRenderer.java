// Stand-in for Minecraft's BlockEntityRenderer: draws a block entity each frame.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    /** Draws the block entity; the pose starts at the block's corner. */
    void m_6922_(T blockEntity, float partialTicks, PoseStack pose, MultiBufferSource buffers,
                 int light, int overlay);
}

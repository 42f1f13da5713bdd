/*
 * Draws the flowers stored in a flower holder block entity as small block models. Each flower is
 * placed at its slot from the block's LumiPatio.Holder spec and turned with the block's facing.
 */
package fr.evvanix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fr.evvanix.block.FlowerHolderBlock;
import fr.evvanix.blockentity.FlowerHolderBlockEntity;
import fr.evvanix.util.LumiPatio;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class FlowerHolderRenderer implements BlockEntityRenderer<FlowerHolderBlockEntity> {

    private final BlockRenderDispatcher blocks;

    public FlowerHolderRenderer(BlockEntityRendererProvider.Context context) {
        this.blocks = context.m_173584_();
    }

    @Override
    public void m_6922_(FlowerHolderBlockEntity holder, float partialTicks, PoseStack pose,
                       MultiBufferSource buffers, int light, int overlay) {
        BlockState state = holder.m_58900_();
        // Only FlowerHolderBlock states carry the spec and facing needed below.
        if (!(state.m_60734_() instanceof FlowerHolderBlock block)) {
            return;
        }
        LumiPatio.Holder spec = block.getSpec();
        Direction facing = state.m_61143_(FlowerHolderBlock.FACING);
        // Slots form a flat array of x, y, z triples in sixteenths of a block. It must hold at
        // least 3 times slotCount values.
        double[] slots = spec.slots();

        for (int i = 0; i < spec.slotCount(); i++) {
            ItemStack stack = holder.getFlower(i);
            // Empty slots and items that do not place a block are skipped.
            if (stack.m_41619_() || !(stack.m_41720_() instanceof BlockItem item)) {
                continue;
            }

            BlockState flower = item.m_40614_().m_49966_();
            // A flower whose state emits light is drawn at full brightness instead of the holder's
            // light.
            int flowerLight = flower.m_60791_() > 0 ? LightTexture.FULL_BRIGHT : light;
            float scale = spec.scale();

            // Each flower gets its own push and pop, so its transforms never leak into the next
            // slot.
            pose.m_85836_();
            // The facing rotation turns around the block centre.
            pose.m_85837_(0.5, 0.0, 0.5);
            pose.m_252781_(Axis.f_252436_.m_252977_(-(facing.m_122435_() + 180.0f)));
            // The slot is converted from pixels to block units, relative to the centre. For
            // example, (8, 2, 8) gives (0, 0.125, 0).
            pose.m_85837_(slots[i * 3] / 16.0 - 0.5, slots[i * 3 + 1] / 16.0,
                    slots[i * 3 + 2] / 16.0 - 0.5);
            // Each slot gets an extra 37 degrees, so neighbouring flowers face different ways.
            pose.m_252781_(Axis.f_252436_.m_252977_(i * 37.0f));
            pose.m_85841_(scale, scale, scale);
            // This shift runs after the scale, so it centres the scaled unit block on the slot
            // point.
            pose.m_85837_(-0.5, 0.0, -0.5);
            blocks.renderSingleBlock(flower, pose, buffers, flowerLight, overlay,
                    ModelData.EMPTY, null);
            pose.m_85849_();
        }
    }
}

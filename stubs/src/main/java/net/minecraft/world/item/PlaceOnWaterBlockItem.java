// Stand-in for Minecraft's PlaceOnWaterBlockItem: placed on the water surface the player looks at.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class PlaceOnWaterBlockItem extends BlockItem {
    public PlaceOnWaterBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        // Minecraft's use makes no such test before placing one block above the hit; this stub
        // returns early with the held stack.
        if (hit.m_6662_() != HitResult.Type.BLOCK || !level.m_6425_(hit.m_82425_()).m_76170_())
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        InteractionResult result = super.m_6225_(new UseOnContext(player, hand, hit.m_82430_(hit.m_82425_().m_7494_())));
        return new InteractionResultHolder<>(result, player.m_21120_(hand));
    }
}

/*
 * Lets a block item be placed from the player's look ray on top of a water source rather than only
 * against a solid face. Right click traces with SOURCE_ONLY fluid handling. If the hit block's
 * fluid state passes m_76170_, the hit is moved to the block above and handed to the inherited
 * placement as a new UseOnContext.
 */
package fr.evvanix.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** The stepping stones: can be placed on top of the water source block the player is aiming at. */
public class SteppingStoneItem extends TooltipBlockItem {

	public SteppingStoneItem(Block block, Properties properties) {
		super(block, "tooltip.evvanix.stepping_stone", properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
		// A miss, or a block whose fluid fails the check, returns pass with the held stack
		// untouched.
		if (hit.m_6662_() != HitResult.Type.BLOCK || !level.m_6425_(hit.m_82425_()).m_76170_()) {
			return InteractionResultHolder.m_19098_(player.m_21120_(hand));
		}
		BlockHitResult above = hit.m_82430_(hit.m_82425_().m_7494_());
		InteractionResult result = super.m_6225_(new UseOnContext(player, hand, above));
		return new InteractionResultHolder<>(result, player.m_21120_(hand));
	}
}

// Stand-in for Minecraft's BoneMealItem: acts on a BonemealableBlock.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        // Only a BonemealableBlock is treated; Minecraft also grows seagrass on a water floor and
        // shows growth particles.
        if (!(state.m_60734_() instanceof BonemealableBlock target) || !target.m_7370_(level, pos, state, level.f_46443_))
            return InteractionResult.PASS;
        if (level instanceof ServerLevel server) {
            if (target.m_214167_(level, level.f_46441_, pos, state)) target.m_214148_(server, level.f_46441_, pos, state);
            if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

// Stand-in for Minecraft's BlockPlaceContext: where a block item puts its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    /** The clicked space itself when it can be replaced, else the space in front of the clicked face. */
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.getHitResult());
        BlockPos clicked = context.m_8083_();
        this.pos = m_43725_().m_8055_(clicked).m_60629_(this) ? clicked : clicked.m_121945_(context.getClickedFace());
    }

    @Override
    public BlockPos m_8083_() {
        return pos;
    }

    public boolean canPlace() {
        return m_43725_().m_8055_(pos).m_60629_(this);
    }
}

package fr.evvanix.block;

import fr.evvanix.registry.ModWild;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Leaves that drop their tree's petal particles when there is air below.
 * Where enough of these leaves are nearby, more petals fall and drift in a
 * wind direction that slowly turns with the game time.
 */
public class LumiLeavesBlock extends LeavesBlock {
    private final String tree;

    public LumiLeavesBlock(String tree, BlockBehaviour.Properties properties) {
        super(properties);
        this.tree = tree;
    }

    /** The {@link ModWild#PETALS} key of the tree this leaf belongs to. */
    public String getTree() {
        return tree;
    }

    public SimpleParticleType getPetal() {
        return ModWild.PETALS.get(tree).get();
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        super.m_214162_(state, level, pos, random);
        // Petals fall on about 1 call in 10, and only when the block below passes the m_46859_
        // check.
        if (random.m_188503_(10) != 0 || !level.m_46859_(pos.m_7495_())) return;
        int around = 0;
        // Six samples are taken in a 7 by 3 by 7 box (-3 to 3, -1 to 1, -3 to 3). Samples can
        // repeat or hit this block itself, and every hit counts.
        for (int i = 0; i < 6; i++) {
            BlockPos p = pos.m_7918_(random.m_188503_(7) - 3, random.m_188503_(3) - 1,
                    random.m_188503_(7) - 3);
            if (level.m_8055_(p).m_60734_() instanceof LumiLeavesBlock) around++;
        }
        // If at least 3 of the 6 samples are these leaves, two petals fall instead of one and
        // drift at 0.03.
        boolean windy = around >= 3;
        int count = windy ? 2 : 1;
        double wind = windy ? 0.03 : 0.0;
        // One full turn of the wind takes 600 × 2π, about 3770 game ticks.
        double angle = level.m_46467_() / 600D % (Math.PI * 2);
        for (int i = 0; i < count; i++) {
            // Petals start 0.05 below the block, at a random spot across its width.
            level.m_7106_(getPetal(),
                    pos.m_123341_() + random.m_188500_(), pos.m_123342_() - 0.05,
                    pos.m_123343_() + random.m_188500_(),
                    Math.cos(angle) * wind, 0.0, Math.sin(angle) * wind);
        }
    }
}

// Stand-in for Minecraft's WaterAnimal: a mob that lives in water.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class WaterAnimal extends PathfinderMob {
    protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
    }

    /** In water with water or air above. */
    public static boolean m_218282_(EntityType<? extends WaterAnimal> type, LevelAccessor level, MobSpawnType reason,
            BlockPos pos, RandomSource random) {
        // Unlike this stub, Minecraft needs water below and above, with y at most 13 below sea
        // level.
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_)
                && (level.m_46859_(pos.m_7494_()) || level.m_6425_(pos.m_7494_()).m_205070_(FluidTags.f_13131_));
    }
}

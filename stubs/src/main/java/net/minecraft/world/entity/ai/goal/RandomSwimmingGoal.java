// Stand-in for Minecraft's RandomSwimmingGoal: now and then a fish swims off in a random way.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomSwimmingGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final int interval;

    public RandomSwimmingGoal(PathfinderMob mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
    }

    @Override
    public boolean canUse() {
        return mob.m_20069_() && mob.f_19796_.m_188503_(interval) == 0;
    }

    @Override
    public void tick() {
        double angle = mob.f_19796_.m_188500_() * Math.PI * 2;
        // Nudges the motion a random way rather than pathing to a random water spot.
        mob.m_20256_(mob.m_20184_().m_82520_(Math.cos(angle) * 0.05 * speed, 0, Math.sin(angle) * 0.05 * speed));
    }
}

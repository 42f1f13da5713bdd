// Stand-in for Minecraft's PanicGoal: a hurt mob darts off.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean canUse() {
        return mob.hurtTime() > 0;
    }

    @Override
    public void tick() {
        double angle = mob.f_19796_.m_188500_() * Math.PI * 2;
        // Pushes the motion a random way each tick instead of pathing to a spot.
        mob.m_20256_(mob.m_20184_().m_82520_(Math.cos(angle) * 0.1 * speed, 0, Math.sin(angle) * 0.1 * speed));
    }
}

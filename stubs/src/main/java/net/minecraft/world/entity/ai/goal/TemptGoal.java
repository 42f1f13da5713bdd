// Stand-in for Minecraft's TemptGoal: a mob follows a near player holding its food.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final Ingredient items;
    private Player player;

    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speed = speed;
        // canScare is ignored.
        this.items = items;
    }

    @Override
    public boolean canUse() {
        player = mob.m_9236_().nearestPlayer(mob, 10);
        // Only the main hand counts here; Minecraft also tempts with the off hand.
        return player != null && items.test(player.m_21120_(InteractionHand.MAIN_HAND));
    }

    @Override
    public void tick() {
        double dx = player.m_20185_() - mob.m_20185_(), dz = player.m_20189_() - mob.m_20189_();
        double d = Math.max(1, Math.sqrt(dx * dx + dz * dz));
        mob.m_20256_(mob.m_20184_().m_82520_(dx / d * 0.05 * speed, 0, dz / d * 0.05 * speed));
    }
}

// Stand-in for Minecraft's GoalSelector: runs the first usable goal by priority each tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {
    }

    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public List<Goal> goals() {
        return goals.stream().map(Entry::goal).toList();
    }

    /**
     * Only the first usable goal runs; Minecraft runs every goal whose control flags don't clash.
     */
    public void tick() {
        for (Entry e : goals) {
            if (e.goal().canUse()) {
                e.goal().tick();
                return;
            }
        }
    }
}

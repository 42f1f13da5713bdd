// Stand-in for Minecraft's LevelTicks: the scheduled block ticks.
package net.minecraft.world.ticks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class LevelTicks<T> {
    public record Scheduled<T>(BlockPos pos, T type, long due) {
    }

    private final List<Scheduled<T>> pending = new ArrayList<>();

    public boolean m_183582_(BlockPos pos, T type) {
        return pending.stream().anyMatch(s -> s.pos().equals(pos) && s.type() == type);
    }

    /** Schedules unless the same tick is pending already. */
    public void schedule(BlockPos pos, T type, long due) {
        if (!m_183582_(pos, type)) pending.add(new Scheduled<>(pos, type, due));
    }

    /** Takes out the ticks due by that time, in order. */
    public List<Scheduled<T>> takeDue(long now) {
        List<Scheduled<T>> due = new ArrayList<>();
        pending.removeIf(s -> {
            if (s.due() <= now) {
                due.add(s);
                return true;
            }
            return false;
        });
        return due;
    }
}

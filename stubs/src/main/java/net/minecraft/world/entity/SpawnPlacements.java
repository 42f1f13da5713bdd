// Stand-in for Minecraft's SpawnPlacements: the spawn rules registered per entity type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.tags.FluidTags;

public final class SpawnPlacements {
    private static final Map<EntityType<?>, Rule<?>> RULES = new HashMap<>();

    private SpawnPlacements() {
    }

    public static <T extends Entity> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // The heightmap is dropped, and a second registration for a type replaces the first where
        // Minecraft throws.
        RULES.put(type, new Rule<>(placement, predicate));
    }

    public static boolean hasRule(EntityType<?> type) {
        return RULES.containsKey(type);
    }

    /** Whether a natural spawn of the type may happen there: the placement kind, then the type's own rule. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        Rule<T> rule = (Rule<T>) RULES.get(type);
        // A type with no rule may not spawn here, while Minecraft's check lets it pass.
        if (rule == null) return false;
        boolean placed = switch (rule.placement) {
            case IN_WATER -> level.m_6425_(pos).m_205070_(FluidTags.f_13131_);
            case ON_GROUND -> level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP) && level.m_46859_(pos);
        };
        return placed && rule.predicate.test(type, level, reason, pos, random);
    }

    private record Rule<T extends Entity>(Type placement, SpawnPredicate<T> predicate) {
    }

    public enum Type {
        ON_GROUND, IN_WATER
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }
}

// Stand-in world storage shared by the server and client views: blocks, block entities, entities, ticks, time, weather.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.ticks.LevelTicks;

public class World {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final Map<Entity, Integer> entityIds = new HashMap<>();
    public final LevelTicks<Block> ticks = new LevelTicks<>();
    public final RandomSource random = new RandomSource(42L);
    public long gameTime;
    public long dayTime = 1000;
    public boolean raining;
    public boolean thundering;
    private int nextEntity;

    public BlockState get(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public void put(BlockPos pos, BlockState state) {
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    public int add(Entity entity) {
        entities.add(entity);
        entityIds.put(entity, nextEntity);
        return nextEntity++;
    }
}

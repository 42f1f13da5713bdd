// Stand-in for Minecraft's Level: one view (server or client) of the shared stand-in world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.LevelTicks;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;
import standin.World;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    protected final World world;

    protected Level(World world, boolean clientSide) {
        this.world = world;
        this.f_46443_ = clientSide;
        this.f_46441_ = world.random;
    }

    public World world() {
        return world;
    }

    // --- blocks ---

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return world.get(pos);
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return world.blockEntities.get(pos);
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(Blocks.WATER)) return FluidState.WATER;
        return state.hasProperty(BlockStateProperties.WATERLOGGED) && state.m_61143_(BlockStateProperties.WATERLOGGED)
                ? FluidState.WATER : FluidState.EMPTY;
    }

    @Override
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /**
     * Sets a state: the old block's removal hook, the block entity, the new block's placement hook,
     * then (unless flag 16) shape updates of the six neighbours; a neighbour that turns to air is
     * destroyed, with its drop unless flag 32.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        world.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity be = world.blockEntities.get(pos);
        if (be != null) be.setBlockState(state);
        else if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity made = eb.m_142194_(pos, state);
            if (made != null) {
                made.setLevel(Host.server != null ? Host.server : this);
                world.blockEntities.put(pos, made);
            }
        }
        Host.print("block " + pos + " " + state);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        // Neighbours only get shape updates here; the game also sends neighbour-change notices
        // under flag 1, which this never does, and caps how deep the updates recurse, which this
        // does not.
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos np = pos.m_121945_(d);
                BlockState ns = m_8055_(np);
                if (ns.m_60795_()) continue;
                BlockState updated = ns.m_60734_().m_7417_(ns, d.m_122424_(), m_8055_(pos), this, np, pos);
                if (updated == ns) continue;
                if (updated.m_60795_()) m_46961_(np, (flags & 32) == 0);
                else m_7731_(np, updated, flags & ~1);
            }
        }
        return true;
    }

    public void removeBlockEntity(BlockPos pos) {
        world.blockEntities.remove(pos);
    }

    /** Breaks the block: its drop (its own item when asked), then air. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_5898_(null, 2001, pos, Block.m_49956_(state));
        if (drop && !f_46443_) {
            for (ItemStack stack : state.m_60734_().drops(state)) Block.m_49840_(this, pos, stack);
        }
        // Always leaves air, where the game leaves the block's fluid, so a waterlogged block turns
        // to water there.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        world.ticks.schedule(pos, block, world.gameTime + delay);
    }

    public LevelTicks<Block> m_183326_() {
        return world.ticks;
    }

    /**
     * This and the next two hooks do nothing here, so block-update sends, level events such as
     * break effects and game events never happen.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }

    // --- sounds, particles, drops ---

    /** The server plays sounds for everyone; a client only those its own player makes. */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (!f_46443_ || player != null)
            printSound(sound, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, volume, pitch);
    }

    public void playSoundAt(double x, double y, double z, SoundEvent sound, float volume, float pitch) {
        if (!f_46443_) printSound(sound, x, y, z, volume, pitch);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        if (f_46443_) printSound(sound, x, y, z, volume, pitch);
    }

    protected static void printSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
        Host.print("sound " + sound + " " + Host.num(x) + " " + Host.num(y) + " " + Host.num(z) + " "
                + Host.num(volume) + " " + Host.num(pitch));
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void dropItem(ItemStack stack, double x, double y, double z) {
        if (stack.m_41619_()) return;
        Host.print("drop " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.getCount() + " "
                + Host.num(x) + " " + Host.num(y) + " " + Host.num(z));
    }

    // --- entities ---

    public boolean m_7967_(Entity entity) {
        int n = world.add(entity);
        Host.print("spawned " + n + " " + ForgeRegistries.ENTITY_TYPES.getKey(entity.getType()) + " "
                + Host.num(entity.m_20185_()) + " " + Host.num(entity.m_20186_()) + " " + Host.num(entity.m_20189_()));
        return true;
    }

    public void removeEntity(Entity entity) {
        Integer n = world.entityIds.get(entity);
        if (n != null && world.entities.remove(entity))
            Host.print("removed " + n + " " + ForgeRegistries.ENTITY_TYPES.getKey(entity.getType()));
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : world.entities) if (type.isInstance(e) && e.getBoundingBox().intersects(box)) found.add(type.cast(e));
        return found;
    }

    @Nullable
    public Player nearestPlayer(Entity from, double distance) {
        Player p = f_46443_ ? Host.localPlayer : Host.serverPlayer;
        if (p == null) return null;
        double dx = p.m_20185_() - from.m_20185_(), dy = p.m_20186_() - from.m_20186_(), dz = p.m_20189_() - from.m_20189_();
        return dx * dx + dy * dy + dz * dz <= distance * distance ? p : null;
    }

    // --- time, weather, sky and light ---

    public long m_46467_() { return world.gameTime; }
    public long m_46468_() { return world.dayTime; }

    /** Night runs from 13000 to 23000 in each day. */
    public boolean m_46462_() {
        // The game judges night by how dark the sky is, so rain and thunder shift it; here only
        // the time of day counts.
        long t = world.dayTime % 24000L;
        return t >= 13000 && t <= 23000;
    }

    public boolean m_46461_() { return !m_46462_(); }
    public boolean m_46471_() { return world.raining; }
    public boolean m_46470_() { return world.thundering; }

    /** Rain falls into a position that sees the sky and holds no block that stops motion or holds water. */
    public boolean m_46758_(BlockPos pos) {
        // Biome is not checked, so it rains even where the game would snow or stay dry.
        return m_46471_() && m_45527_(pos)
                && !m_8055_(pos).m_60734_().properties().hasCollision() && m_6425_(pos).isEmpty();
    }

    /** Nothing but air stands above the position. */
    @Override
    public boolean m_45527_(BlockPos pos) {
        for (BlockPos p : world.blocks.keySet()) {
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_())
                return false;
        }
        return true;
    }

    private int blockLight(BlockPos pos) {
        int light = 0;
        for (var e : world.blocks.entrySet()) {
            int emission = e.getValue().m_60791_();
            if (emission <= light) continue;
            BlockPos p = e.getKey();
            // Light drops one per step straight through any blocks between, where the game's light
            // flows around opaque blocks; emission 14 three steps away gives 11.
            int d = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
            light = Math.max(light, emission - d);
        }
        return light;
    }

    /** Sky light less the darkening the caller passes, or block light, whichever is brighter. */
    @Override
    public int m_45524_(BlockPos pos, int skyDarken) {
        int sky = m_45527_(pos) ? 15 - skyDarken : 0;
        return Math.max(Math.max(sky, 0), blockLight(pos));
    }

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY ? (m_45527_(pos) ? 15 : 0) : blockLight(pos);
    }

    /** One above the highest block that stops motion (leaves and passable blocks aside). */
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every type gets this one rule.
        int top = m_141937_();
        for (var e : world.blocks.entrySet()) {
            BlockPos p = e.getKey();
            Block b = e.getValue().m_60734_();
            if (p.m_123341_() == x && p.m_123343_() == z && b.properties().hasCollision()
                    && !(b instanceof net.minecraft.world.level.block.LeavesBlock))
                top = Math.max(top, p.m_123342_() + 1);
        }
        return top;
    }

    @Override
    public int m_141937_() { return -64; }

    @Override
    public int m_151558_() { return 320; }

    public ServerLevel server() {
        return Host.server;
    }
}

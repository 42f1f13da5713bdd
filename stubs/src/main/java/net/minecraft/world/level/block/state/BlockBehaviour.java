// Stand-in for Minecraft's BlockBehaviour: block properties and the overridable block behaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    /** The shape whose faces hold what needs a sturdy face: the outline shape by default. */
    public VoxelShape supportShape(BlockState state, BlockGetter level, BlockPos pos) {
        return m_5940_(state, level, pos, CollisionContext.empty());
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** Takes the block entity away when the block itself changes. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (this instanceof EntityBlock && !newState.m_60713_(state.m_60734_())) level.removeBlockEntity(pos);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public boolean m_6724_(BlockState state) {
        return properties.randomTicks;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public enum OffsetType {
        NONE, XZ, XYZ
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public MapColor mapColor = MapColor.NONE;
        public ToIntFunction<BlockState> light = s -> 0;
        public SoundType sound = SoundType.STONE;
        public boolean randomTicks;
        public boolean collision = true;
        public boolean occlusion = true;
        public boolean noLoot;
        public boolean air;
        public boolean replaceable;
        public float strength;
        public OffsetType offsetType = OffsetType.NONE;
        public PushReaction pushReaction = PushReaction.NORMAL;
        /**
         * Both default to true for every state here; Minecraft's defaults hold only for states
         * with a full-block collision shape.
         */
        public StatePredicate conductor = (s, l, p) -> true;
        public StatePredicate suffocating = (s, l, p) -> true;

        public static Properties m_284310_() {
            return new Properties();
        }

        /** A copy of another block's properties. */
        public static Properties m_60926_(BlockBehaviour other) {
            // air and replaceable are not copied here, unlike Minecraft's copy.
            Properties p = new Properties();
            Properties o = other.properties;
            p.mapColor = o.mapColor;
            p.light = o.light;
            p.sound = o.sound;
            p.randomTicks = o.randomTicks;
            p.collision = o.collision;
            p.occlusion = o.occlusion;
            p.noLoot = o.noLoot;
            p.strength = o.strength;
            p.offsetType = o.offsetType;
            p.pushReaction = o.pushReaction;
            p.conductor = o.conductor;
            p.suffocating = o.suffocating;
            return p;
        }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> fn) { light = fn; return this; }
        public Properties m_60918_(SoundType s) { sound = s; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        public Properties m_60910_() { collision = false; occlusion = false; return this; }
        public Properties m_60955_() { occlusion = false; return this; }
        public Properties m_60978_(float s) { strength = s; return this; }
        public Properties m_60966_() { strength = 0; return this; }
        public Properties m_222979_(OffsetType t) { offsetType = t; return this; }
        public Properties m_278166_(PushReaction r) { pushReaction = r; return this; }
        public Properties m_222994_() { noLoot = true; return this; }
        public Properties m_60960_(StatePredicate p) { conductor = p; return this; }
        public Properties m_60971_(StatePredicate p) { suffocating = p; return this; }
        public Properties air() { air = true; replaceable = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }

        public SoundType sound() { return sound; }
        public boolean noLoot() { return noLoot; }
        public boolean hasCollision() { return collision; }
    }
}

// Stand-in for Minecraft's Block: a block kind with its states and placement, breaking and drop hooks.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    /** Block item of each block, filled as BlockItems are made. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private static final List<BlockState> IDS = new ArrayList<>();

    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create();
        this.defaultState = f_49792_.m_61090_();
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** Drops the stack at the block centre, on the server. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // In this stub the stack lands exactly at the centre and the block-drops game rule is not
        // checked, unlike Minecraft, which jitters the position and drops nothing when that rule
        // is off.
        if (!level.f_46443_ && !stack.m_41619_())
            level.dropItem(stack, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
    }

    public static int m_49956_(BlockState state) {
        // Ids here follow the order states are first looked up, by a linear search, unlike
        // Minecraft, which reads them from its block state id map filled at start-up.
        int id = IDS.indexOf(state);
        if (id < 0) {
            IDS.add(state);
            id = IDS.size() - 1;
        }
        return id;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return f_49792_;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Only the break effect event is sent here; Minecraft also angers nearby piglins when the
        // block is one they guard.
        level.m_5898_(player, 2001, pos, m_49956_(state));
    }

    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** This block's state with every property it shares with the other state copied over. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState m_152465_(BlockState other) {
        BlockState state = m_49966_();
        for (Map.Entry<Property<?>, Comparable<?>> e : other.getValues().entrySet()) {
            if (state.hasProperty(e.getKey())) state = state.m_61124_((Property) e.getKey(), (Comparable) e.getValue());
        }
        return state;
    }

    @Override
    public Item m_5456_() {
        return BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    /** What breaking the block gives when no loot data says otherwise: its own item (a two-block piece's upper half gives none). */
    public List<ItemStack> drops(BlockState state) {
        Item item = m_5456_();
        boolean upper = state.hasProperty(BlockStateProperties.f_61401_) && state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER;
        return properties.noLoot() || item == Items.AIR || upper ? List.of() : List.of(new ItemStack(item));
    }

    public int lightEmission(BlockState state) {
        return properties.light.applyAsInt(state);
    }

    public boolean isAirBlock() {
        return properties.air;
    }

    public boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // The context is ignored here, unlike Minecraft, which also refuses when the held item is
        // this block's own item.
        return properties.replaceable;
    }

    public MapColor mapColor() {
        return properties.mapColor;
    }

    /** The render offset of a plant: fixed per position, up to a quarter block either way. */
    public Vec3 offset(BlockPos pos) {
        if (properties.offsetType == OffsetType.NONE) return Vec3.ZERO;
        // This hash is not Minecraft's position seed, so offsets differ from the game's, and y is
        // always 0 even where Minecraft would shift vertically.
        long seed = pos.m_123341_() * 3129871L ^ pos.m_123343_() * 116129781L;
        double ox = ((seed & 15L) / 15.0 - 0.5) * 0.5;
        double oz = ((seed >> 8 & 15L) / 15.0 - 0.5) * 0.5;
        return new Vec3(ox, 0, oz);
    }

    @Override
    public String toString() {
        return "Block{" + net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
